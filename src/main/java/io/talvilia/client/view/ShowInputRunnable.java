/*
 * Asks the input method service to show the soft keyboard for the ReplyPopWindow's inputEditText
 * with no flags, looking the manager up from the field's own context.
 */
package io.talvilia.client.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows the soft keyboard for the reply's input field.
 */
class ShowInputRunnable implements Runnable {

    final ReplyPopWindow popup;

    ShowInputRunnable(ReplyPopWindow popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) popup.inputEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(popup.inputEditText, 0);
    }
}
