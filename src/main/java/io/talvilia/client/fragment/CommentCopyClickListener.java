/*
 * Runs the copy action of the popup that CommentLongClickListener opens. It closes that popup and
 * resets the activity's background alpha to 1f. It then puts the comment's text on the clipboard,
 * shows a copied notice and logs an analytics event. The fragment and popup are reached through
 * the parent's adapter.
 */
package io.talvilia.client.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.MobclickManager;
import io.talvilia.client.util.ToastUtils;

/**
 * Copies the long-pressed comment.
 */
class CommentCopyClickListener implements View.OnClickListener {
    final CommentLongClickListener parent;

    CommentCopyClickListener(CommentLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        PersonalCenterPostFragment fragment = parent.adapter.fragment;
        parent.adapter.actionPopup.dismiss();
        parent.adapter.actionPopup.setBackgroundAlpha(fragment.getActivity(), 1f);
        ClipboardManager cmb = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The text comes from the comment stored on the long-click listener that opened this
        // popup.
        cmb.setText(parent.comment.content);
        ToastUtils.showInfo(fragment.getActivity(), CustomerApplication.getStringById(R.string.copy));
        MobclickManager.billCopyAddress(fragment.getActivity());
    }
}
