/*
 * Delete action of the popup that CommentMenuClickListener opens. It dismisses that popup, resets
 * the background alpha and passes the comment's post id and comment id to the fragment's
 * updateVote.
 */
package io.talvilia.client.fragment;

import android.view.View;

/**
 * Deletes one's own comment.
 */
class CommentDeleteClickListener implements View.OnClickListener {
    final CommentMenuClickListener menu;

    CommentDeleteClickListener(CommentMenuClickListener menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.adapter.deletePopup.dismiss();
        menu.adapter.deletePopup.setBackgroundAlpha(menu.adapter.fragment.getActivity(), 1f);
        menu.adapter.fragment.updateVote(menu.comment.post_id, menu.comment.id);
    }
}
