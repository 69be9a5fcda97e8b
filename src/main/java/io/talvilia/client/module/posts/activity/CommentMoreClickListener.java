/*
 * Chooses what the "more" button on a comment shows. If a user is logged in and wrote the comment,
 * a RepayDeletePopWindow asks to confirm deletion. Otherwise a ReplyPopWindow addressed to the
 * comment's author opens. Both popups are stored on the adapter so that the child listeners can
 * later dismiss them and read from them.
 */
package io.talvilia.client.module.posts.activity;

import android.view.Gravity;
import android.view.View;

import io.talvilia.client.session.UserSession;
import io.talvilia.client.model.PostModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.view.RepayDeletePopWindow;
import io.talvilia.client.view.ReplyPopWindow;

class CommentMoreClickListener implements View.OnClickListener {
    final PostsDetailsActivity.CommentsAdapter holder;
    final PostModel.Comment comment;

    CommentMoreClickListener(PostsDetailsActivity.CommentsAdapter holder, PostModel.Comment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        UserModelInIf umii = UserSession.getUserModel();

        // With no session (null user model) the reply branch is taken. Ownership is tested with
        // equals between the logged-in user's id and the comment's user_id.
        if (umii != null && umii.user.id.equals(comment.user_id)) {
            holder.confirmDialog = new RepayDeletePopWindow(holder.activity, new CommentDeleteClickListener(this));
            holder.confirmDialog.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            // The author's name labels the reply popup, and the send listener reads the typed text
            // back from this same reportMenu instance.
            holder.reportMenu = new ReplyPopWindow(comment.user_name, holder.activity, new CommentReplySendClickListener(this));
            holder.reportMenu.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
