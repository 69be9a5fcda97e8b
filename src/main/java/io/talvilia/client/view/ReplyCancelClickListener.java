/*
 * Cancel button for the reply popup: it dismisses the popup, toggles the soft keyboard so that a
 * showing keyboard is hidden, and restores full opacity to the activity window.
 */
package io.talvilia.client.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ReplyCancelClickListener implements android.view.View.OnClickListener {

    final ReplyPopWindow popup;
    final Activity activity;

    ReplyCancelClickListener(ReplyPopWindow popup, Activity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        this.popup.setBackgroundAlpha(activity, 1f);
    }
}
