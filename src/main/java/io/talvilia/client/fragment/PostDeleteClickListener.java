/*
 * Handles the delete choice in the popup that PostMenuClickListener opens for the member's own
 * post.
 */
package io.talvilia.client.fragment;

import android.view.View;

/**
 * Deletes one's own post.
 */
class PostDeleteClickListener implements View.OnClickListener {
    final PostMenuClickListener menu;

    PostDeleteClickListener(PostMenuClickListener menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        // The popup is closed and its background alpha set back to 1 before the fragment's delete
        // call runs.
        menu.holder.voteMenu.dismiss();
        menu.holder.voteMenu.setBackgroundAlpha(menu.holder.fragment.getActivity(), 1f);
        menu.holder.fragment.deletePost(menu.holder.post.id);
    }
}
