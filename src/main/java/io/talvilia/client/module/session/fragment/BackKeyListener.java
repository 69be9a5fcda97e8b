/*
 * Handles the back key on the session screen by setting SetPasswordActivity's static exitRequested
 * flag and finishing the fragment's activity.
 */
package io.talvilia.client.module.session.fragment;

import android.view.KeyEvent;
import android.view.View;

import io.talvilia.client.module.main.activity.SetPasswordActivity;

class BackKeyListener implements View.OnKeyListener{

  final SessionFragment22 fragment;

  BackKeyListener(SessionFragment22 fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
    // Acting only on ACTION_UP keeps one back press from firing twice. Returning true consumes the
    // event.
    if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
      SetPasswordActivity.exitRequested = true;
      fragment.getActivity().finish();
      return true;
    }
    return false;
  }
}
