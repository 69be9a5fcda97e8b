/*
 * Copy action in the post's popup menu. It closes the activity's shareMenu, restores the window
 * alpha, places the post text on the clipboard, then shows a toast and records the copy through
 * MobclickManager.
 */
package io.talvilia.client.module.posts.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.bean.MobclickManager;
import io.talvilia.client.util.ToastUtils;

class PostCopyClickListener implements View.OnClickListener {
    /**
     * The long-click listener that created this one; it provides the activity and the post model.
     */
    final PostLongClickListener host;

    PostCopyClickListener(PostLongClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // This dismisses the same shareMenu instance that PostLongClickListener stored on the
        // activity.
        host.activity.shareMenu.dismiss();
        host.activity.shareMenu.setBackgroundAlpha(host.activity, 1f);
        ClipboardManager cm = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(host.model.content);
        ToastUtils.showInfo(host.activity, host.activity.getResources().getString(R.string.copy));
        MobclickManager.billCopyAddress(host.activity);
    }
}
