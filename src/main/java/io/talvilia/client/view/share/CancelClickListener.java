/*
 * Handles the popup's cancel button by dismissing the SharePopupWindow it was built with.
 * Dismissal then runs the popup's dismiss listener.
 */
package io.talvilia.client.view.share;

import android.view.View;

/**
 * 菜单“取消”按钮的监听
 */
class CancelClickListener implements View.OnClickListener {
    final SharePopupWindow sharePopupWindow;

    CancelClickListener(SharePopupWindow sharePopupWindow) {
        this.sharePopupWindow = sharePopupWindow;
    }

    @Override
    public void onClick(View v) {
        //销毁弹出框
        sharePopupWindow.dismiss();
    }
}
