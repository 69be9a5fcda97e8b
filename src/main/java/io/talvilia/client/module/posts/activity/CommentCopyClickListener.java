/*
 * Handles the copy action in a comment's popup menu. It closes the menu that the long-click
 * listener opened, puts the comment text on the clipboard, then shows a toast and records the copy
 * through MobclickManager.
 */
package io.talvilia.client.module.posts.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.bean.MobclickManager;
import io.talvilia.client.util.ToastUtils;

class CommentCopyClickListener implements View.OnClickListener {

    /**
     * The long-click listener that created this one; it supplies the adapter, the adapter's
     * activity and shareMenu, and the comment whose content is copied.
     */
    final CommentLongClickListener host;

    CommentCopyClickListener(CommentLongClickListener host) {
        this.host = host;
    }


    @Override
    public void onClick(View v) {
        // The menu is dismissed and the window alpha is set back to 1 (fully opaque) before
        // copying, so the screen is restored before the toast appears.
        host.holder.shareMenu.dismiss();
        host.holder.shareMenu.setBackgroundAlpha(host.holder.activity, 1f);
        ClipboardManager cm = (ClipboardManager) host.holder.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(host.comment.content);
        ToastUtils.showInfo(host.holder.activity, host.holder.activity.getResources().getString(R.string.copy));
        MobclickManager.billCopyAddress(host.holder.activity);
    }
}
