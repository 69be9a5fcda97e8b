/*
 * Cancel button handler for the reply-delete popup: it dismisses the popup and sets the activity
 * window back to full opacity.
 */
package io.talvilia.client.view;

import android.app.Activity;
import android.view.View;

class RepayCancelClickListener implements View.OnClickListener {

    final RepayDeletePopWindow popup;
    final Activity activity;

    RepayCancelClickListener(RepayDeletePopWindow popup, Activity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
        this.popup.setBackgroundAlpha(activity, 1f);
    }
}
