/*
 * Cancel handler for a DirectMessagesPopWindow: closes the popup and sets the activity's window
 * back to full opacity.
 */
package io.talvilia.client.view;

import android.app.Activity;
import android.view.View;

class DirectMessagesCancelClickListener implements View.OnClickListener {

    final DirectMessagesPopWindow popup;
    final Activity activity;

    DirectMessagesCancelClickListener(DirectMessagesPopWindow popup, Activity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
        // Restores opacity here as well as on dismiss.
        this.popup.setBackgroundAlpha(activity, 1f);
    }
}
