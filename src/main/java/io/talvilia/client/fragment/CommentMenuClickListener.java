/*
 * Tap handler for a comment. It compares the session user's id with the comment's author id. A
 * match opens a delete popup; any other author opens a reply popup titled with that author's name.
 * Both popups are anchored at the bottom centre.
 */
package io.talvilia.client.fragment;

import android.view.Gravity;
import android.view.View;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.view.RepayDeletePopWindow;
import io.talvilia.client.view.ReplyPopWindow;

/**
 * A tap on one's own comment offers to delete it, on another's to reply to it.
 */
class CommentMenuClickListener implements View.OnClickListener {
    final PersonalCenterPostFragment.CommentAdapter adapter;
    final PostModel.Comment comment;

    CommentMenuClickListener(PersonalCenterPostFragment.CommentAdapter adapter, PostModel.Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        // Calls equals on the session user's id, so the session must hold a user model when a
        // comment is tapped.
        if (UserSession.getUserModel().user.id.equals(comment.user_id)) {
            // Each popup is stored on the adapter, where the delete and reply listeners read it to
            // dismiss it and, for a reply, to get the typed text.
            adapter.deletePopup = new RepayDeletePopWindow(adapter.fragment.getActivity(), new CommentDeleteClickListener(this));
            adapter.deletePopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            adapter.replyPopup = new ReplyPopWindow(comment.user_name, adapter.fragment.getActivity(), new CommentReplyClickListener(this));
            adapter.replyPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
