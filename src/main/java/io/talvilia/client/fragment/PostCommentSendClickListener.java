/*
 * Comment action of a post's share menu. It dismisses the menu, resets the alpha and sends the
 * typed text on the post. An empty string is passed where CommentReplyClickListener passes the
 * replied comment's id.
 */
package io.talvilia.client.fragment;

import android.view.View;

/**
 * Sends the comment typed on the post.
 */
class PostCommentSendClickListener implements View.OnClickListener {
    final PostReportClickListener report;

    PostCommentSendClickListener(PostReportClickListener report) {
        this.report = report;
    }

    @Override
    public void onClick(View view) {
        report.holder.shareMenu.dismiss();
        report.holder.shareMenu.setBackgroundAlpha(report.holder.fragment.getActivity(), 1f);
        report.holder.fragment.sendComment(report.holder.post.id, report.holder.shareMenu.getInputText(), "");
    }
}
