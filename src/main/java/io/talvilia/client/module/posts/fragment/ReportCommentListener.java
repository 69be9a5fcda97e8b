/*
 * Button handler in the reply popup for someone else's comment: closes it and posts the typed text
 * as a comment on the same post, passing the tapped comment's id as the third argument.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;

class ReportCommentListener implements View.OnClickListener {

    final CommentClickListener commentClick;

    ReportCommentListener(CommentClickListener commentClick) {
        this.commentClick = commentClick;
    }

    @Override
    public void onClick(View view) {
        commentClick.holder.menuView.dismiss();
        commentClick.holder.menuView.setBackgroundAlpha(commentClick.holder.fragment.getActivity(), 1f);
        commentClick.holder.fragment.postComment(commentClick.comment.post_id, commentClick.holder.menuView.getInputText(), commentClick.comment.id);
    }

}
