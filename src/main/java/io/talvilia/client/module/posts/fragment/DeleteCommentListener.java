/*
 * Button handler in the popup shown for the user's own comment: closes that popup, sets background
 * alpha to 1 and passes the comment's post id and its own id to the fragment's votePost.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;

class DeleteCommentListener implements View.OnClickListener {

    final CommentClickListener commentClick;

    DeleteCommentListener(CommentClickListener commentClick) {
        this.commentClick = commentClick;
    }

    @Override
    public void onClick(View view) {
        commentClick.holder.shareView.dismiss();
        commentClick.holder.shareView.setBackgroundAlpha(commentClick.holder.fragment.getActivity(), 1f);
        commentClick.holder.fragment.votePost(commentClick.comment.post_id, commentClick.comment.id);
    }

}
