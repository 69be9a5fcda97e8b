/*
 * Closes the hosting activity when the back key is released, setting
 * SetPasswordActivity.exitRequested first. That key event is consumed, and every other key event
 * is passed on.
 */
package io.talvilia.client.module.session.fragment;

import android.view.KeyEvent;
import android.view.View;

import io.talvilia.client.module.main.activity.SetPasswordActivity;

class SessionKeyListener implements View.OnKeyListener {
  final SessionFragment fragment;

  SessionKeyListener(SessionFragment target) {
    fragment = target;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    boolean ret = true;
    // Back key released: close the hosting activity
    if(event.getAction() == 1 && keyCode == 4) {
      SetPasswordActivity.exitRequested = true;
      fragment.getActivity().finish();
    } else {
      ret = false;
    }

    return ret;
  }
}
