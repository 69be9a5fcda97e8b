/*
 * Opens a reply popup headed with the post author's name, whose send button goes to
 * PostCommentSendClickListener.
 */
package io.talvilia.client.fragment;

import android.view.Gravity;
import android.view.View;

import io.talvilia.client.view.ReplyPopWindow;

/**
 * The comment button: a box to comment on the post.
 */
class PostReportClickListener implements View.OnClickListener {
    final PersonalCenterPostFragment.ServiceProviderHolder holder;

    PostReportClickListener(PersonalCenterPostFragment.ServiceProviderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Each tap builds a new popup and replaces the one stored in holder.shareMenu.
        holder.shareMenu = new ReplyPopWindow(holder.post.user_name, holder.fragment.getActivity(), new PostCommentSendClickListener(this));
        holder.shareMenu.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
