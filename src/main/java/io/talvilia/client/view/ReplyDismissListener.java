/*
 * Runs on any dismissal of the reply popup and resets the activity window's alpha to 1, ending the
 * dimming applied at construction.
 */
package io.talvilia.client.view;

import android.app.Activity;
import android.widget.PopupWindow;

class ReplyDismissListener implements PopupWindow.OnDismissListener {

    final ReplyPopWindow popup;
    final Activity activity;

    ReplyDismissListener(ReplyPopWindow popup, Activity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.popup.setBackgroundAlpha(activity, 1f);
    }
}
