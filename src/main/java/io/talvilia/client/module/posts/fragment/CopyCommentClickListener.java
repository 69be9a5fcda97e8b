/*
 * Runs when the popup's action is tapped: it closes the popup, restores the window alpha, puts the
 * comment text on the system clipboard, shows a confirmation toast and records an analytics event.
 * It reaches the popup, the fragment and the comment through the long-click listener that created
 * it.
 */
package io.talvilia.client.module.posts.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.MobclickManager;
import io.talvilia.client.util.ToastUtils;

class CopyCommentClickListener implements View.OnClickListener {
    final CommentLongClickListener commentListener;

    CopyCommentClickListener(CommentLongClickListener commentListener) {
        this.commentListener = commentListener;
    }

    @Override
    public void onClick(View view) {
        // This relies on CommentLongClickListener having stored the popup in districtView before
        // showing it.
        commentListener.holder.districtView.dismiss();
        commentListener.holder
                .districtView
                .setBackgroundAlpha(commentListener.holder.fragment.getActivity(), 1.0F);
        ClipboardManager cmb = (ClipboardManager) commentListener.holder
                .fragment.getActivity().getSystemService(
                        Activity.CLIPBOARD_SERVICE);
        cmb.setText(commentListener.comment.content);
        ToastUtils.showInfo(commentListener.holder.fragment.getActivity(),
                CustomerApplication.getStringById(R.string.copy));
        MobclickManager.billCopyAddress(commentListener.holder.fragment
                .getActivity());
    }

}
