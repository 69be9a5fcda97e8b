/*
 * Sets the activity's window back to full opacity whenever the DirectMessagesPopWindow is
 * dismissed, however the dismissal came about.
 */
package io.talvilia.client.view;

import android.app.Activity;
import android.widget.PopupWindow;

class DirectMessagesDismissListener implements PopupWindow.OnDismissListener {

    final DirectMessagesPopWindow popup;
    final Activity activity;

    DirectMessagesDismissListener(DirectMessagesPopWindow popup, Activity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.popup.setBackgroundAlpha(activity, 1f);
    }
}
