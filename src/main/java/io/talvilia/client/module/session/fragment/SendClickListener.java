/*
 * Handles the send button. It reports the send through MobclickManager, then passes the trimmed
 * input to sendTextMessage with false, where ResendClickListener passes true. Finally it hides the
 * soft keyboard.
 */
package io.talvilia.client.module.session.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.talvilia.client.bean.MobclickManager;

class SendClickListener implements View.OnClickListener {
  final SessionFragment fragment;

  SendClickListener(SessionFragment target) {
    fragment = target;
  }

  @Override
  public void onClick(View v) {
    MobclickManager.sendMessage(fragment.getActivity());
    fragment.sendTextMessage(fragment.content.getText().toString().trim(), false);
    InputMethodManager imm = (InputMethodManager)fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    // getCurrentFocus can be null, so it is checked first.
    View focus = fragment.getActivity().getCurrentFocus();
    if (focus != null) {
      // HIDE_NOT_ALWAYS leaves the keyboard on screen if it was forced open.
      imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }
}
