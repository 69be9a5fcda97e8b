/*
 * Runs on every dismissal of the date popup, however it closes, and returns the activity window to
 * full opacity, ending the dimming set at construction.
 */
package io.talvilia.client.view;

import android.app.Activity;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final DateSelectionPopWindow popup;
    final Activity activity;

    PopupDismissListener(DateSelectionPopWindow popup, Activity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.popup.setBackgroundAlpha(activity, 1f);
    }
}
