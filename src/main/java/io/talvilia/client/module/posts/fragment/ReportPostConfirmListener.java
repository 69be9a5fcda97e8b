/*
 * Button handler in a post's reply popup: closes it, sets background alpha to 1 and posts the
 * popup's typed text as a comment on the post, with an empty string as the third argument.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;

class ReportPostConfirmListener implements View.OnClickListener {

    final ReportPostClickListener reportClick;

    ReportPostConfirmListener(ReportPostClickListener reportClick) {
        this.reportClick = reportClick;
    }

    @Override
    public void onClick(View view) {
        reportClick.holder.commentDialog.dismiss();
        reportClick.holder.commentDialog.setBackgroundAlpha(reportClick.holder.fragment.getActivity(), 1f);
        reportClick.holder.fragment.postComment(reportClick.holder.post.id, reportClick.holder.commentDialog.getInputText(), "");
    }

}
