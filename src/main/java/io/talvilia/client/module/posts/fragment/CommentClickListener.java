/*
 * Handles a tap on a comment by popup choice: the comment's author gets a popup whose button runs
 * DeleteCommentListener, and anyone else gets a reply popup titled with the author's name whose
 * button runs ReportCommentListener.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.Gravity;
import android.view.View;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.view.RepayDeletePopWindow;
import io.talvilia.client.view.ReplyPopWindow;

class CommentClickListener implements View.OnClickListener {

    final PostsListFragment.CommentAdapter holder;
    final PostModel.Comment comment;

    CommentClickListener(PostsListFragment.CommentAdapter holder, PostModel.Comment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        // Ownership is string equality between the logged-in user's id and the comment's user_id.
        if (UserSession.getUserModel().user.id.equals(comment.user_id)) {
            // The popup is stored on the adapter before it is shown because the nested listener
            // dismisses it through that field.
            holder.shareView = new RepayDeletePopWindow(holder.fragment.getActivity(), new DeleteCommentListener(CommentClickListener.this));
            holder.shareView.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            holder.menuView = new ReplyPopWindow(comment.user_name, holder.fragment.getActivity(), new ReportCommentListener(CommentClickListener.this));
            holder.menuView.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

}
