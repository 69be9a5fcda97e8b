/*
 * Reply action of the popup that CommentMenuClickListener opens. It dismisses the popup and resets
 * the alpha. It then sends the popup's input as a comment on the post, with the replied comment's
 * id as the third argument.
 */
package io.talvilia.client.fragment;

import android.view.View;

/**
 * Sends the reply typed to another member's comment.
 */
class CommentReplyClickListener implements View.OnClickListener {
    final CommentMenuClickListener menu;

    CommentReplyClickListener(CommentMenuClickListener menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.adapter.replyPopup.dismiss();
        menu.adapter.replyPopup.setBackgroundAlpha(menu.adapter.fragment.getActivity(), 1f);
        menu.adapter.fragment.sendComment(menu.comment.post_id, menu.adapter.replyPopup.getInputText(), menu.comment.id);
    }
}
