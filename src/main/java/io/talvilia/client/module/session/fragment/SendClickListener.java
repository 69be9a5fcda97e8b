package io.talvilia.client.module.session.fragment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.talvilia.client.bean.MobclickManager;

/**
 * Sends the trimmed input text, then hides the keyboard.
 */
class SendClickListener implements View.OnClickListener {
  final SessionFragment fragment;

  SendClickListener(SessionFragment target) {
    fragment = target;
  }

  @Override
  public void onClick(View v) {
    MobclickManager.sendMessage(fragment.getActivity());
    fragment.sendTextMessage(fragment.content.getText().toString().trim(), false);
    InputMethodManager imm = (InputMethodManager)fragment.getActivity().getSystemService("input_method");
    // getCurrentFocus can be null, which would throw here. Flag 2 is HIDE_NOT_ALWAYS.
    imm.hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(), 2);
  }
}
