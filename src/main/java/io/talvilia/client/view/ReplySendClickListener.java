/*
 * Send button for the reply dialog: it hides the soft keyboard, passes the trimmed input to
 * replyListener.onReply, and puts focus back in the input without dismissing the dialog. For
 * example, "  hi " becomes "hi", and empty input is reported as "".
 */
package io.talvilia.client.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ReplySendClickListener implements View.OnClickListener {
  final ReplyDialogFragment dialog;

  ReplySendClickListener(ReplyDialogFragment dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    InputMethodManager imm = (InputMethodManager)this.dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(this.dialog.rootView.getWindowToken(), 0);
    this.dialog.replyListener.onReply(this.dialog.emailInput.getText().toString().trim());
    this.dialog.emailInput.requestFocus();
  }
}
