/*
 * Opens a reply popup titled with the post author's name. It is stored in holder.commentDialog so
 * that ReportPostConfirmListener can later dismiss it and read its typed text.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.Gravity;
import android.view.View;

import io.talvilia.client.view.ReplyPopWindow;

class ReportPostClickListener implements View.OnClickListener {

    final PostsListFragment.PostViewHolder holder;

    ReportPostClickListener(PostsListFragment.PostViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.commentDialog = new ReplyPopWindow(holder.post.user_name, holder.fragment.getActivity(), new ReportPostConfirmListener(ReportPostClickListener.this));
        holder.commentDialog.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
