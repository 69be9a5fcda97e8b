/*
 * Toggles the reply popup's emoticon picker. If the picker is showing, it is hidden; otherwise the
 * text box gets focus, showInputTask is queued 200 ms later, and the picker is shown with the
 * popup as its selection listener.
 */
package io.talvilia.client.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class EmotionClickListener implements android.view.View.OnClickListener {

    final ReplyPopWindow popup;
    final Activity activity;

    EmotionClickListener(ReplyPopWindow popup, Activity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flips the soft keyboard on every click, whichever branch follows.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        if (this.popup.emoticonPicker.getVisibility() == View.VISIBLE) {
            this.popup.emoticonPicker.setVisibility(View.GONE);
        } else {
            this.popup.inputEditText.requestFocus();
            this.popup.handler.postDelayed(this.popup.showInputTask, 200L);
            this.popup.emoticonPicker.setVisibility(View.VISIBLE);
            this.popup.emoticonPicker.show(popup);
        }

    }
}
