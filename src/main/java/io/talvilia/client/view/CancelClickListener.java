/*
 * Cancel button handler for the date popup: it closes the popup and brings the activity window
 * back to full opacity without reporting any date to the listener.
 */
package io.talvilia.client.view;

import android.app.Activity;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final DateSelectionPopWindow popup;
    final Activity activity;

    CancelClickListener(DateSelectionPopWindow popup, Activity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
        this.popup.setBackgroundAlpha(activity, 1f);
    }
}
