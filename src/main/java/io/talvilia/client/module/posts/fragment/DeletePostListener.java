/*
 * Button handler in the popup shown to a post's owner: closes that popup, sets background alpha to
 * 1 and asks the fragment to delete the post by id.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;

class DeletePostListener implements View.OnClickListener {

    final PostMenuClickListener menuClick;

    DeletePostListener(PostMenuClickListener menuClick) {
        this.menuClick = menuClick;
    }

    @Override
    public void onClick(final View v) {
        menuClick.holder.moreDialog.dismiss();
        menuClick.holder.moreDialog.setBackgroundAlpha(menuClick.holder.fragment.getActivity(), 1f);
        menuClick.holder.fragment.deletePost(menuClick.holder.post.id);
    }

}
