/*
 * Runs when the share popup closes and sets the owning activity's window alpha back to 1. This
 * undoes the 0.5 dimming that show applies.
 */
package io.talvilia.client.view.share;

import android.app.Activity;
import android.widget.PopupWindow;

/**
 * 弹出框消失的监听
 */
class DismissListener implements PopupWindow.OnDismissListener {
    /**
     * Its context field must be an Activity, or the cast in onDismiss fails.
     */
    final SharePopupWindow sharePopupWindow;

    DismissListener(SharePopupWindow sharePopupWindow) {
        this.sharePopupWindow = sharePopupWindow;
    }

    @Override
    public void onDismiss() {
        //弹出框被关闭后，透明度为1
        sharePopupWindow.setWindowAlpha((Activity) sharePopupWindow.context, 1f);
    }
}
