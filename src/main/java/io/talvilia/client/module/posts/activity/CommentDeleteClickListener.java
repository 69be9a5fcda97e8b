/*
 * Confirm button of a comment's RepayDeletePopWindow: it closes the adapter's confirmDialog,
 * restores the window alpha to 1, then passes the comment's post_id and id to the activity's
 * votePost.
 */
package io.talvilia.client.module.posts.activity;

import android.view.View;

class CommentDeleteClickListener implements View.OnClickListener {
    final CommentMoreClickListener host;

    CommentDeleteClickListener(CommentMoreClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.holder.confirmDialog.dismiss();
        host.holder.confirmDialog.setBackgroundAlpha(host.holder.activity, 1f);
        host.holder.activity.votePost(host.comment.post_id, host.comment.id);
    }
}
