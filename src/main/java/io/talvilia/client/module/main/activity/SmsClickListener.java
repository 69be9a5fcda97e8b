/*
 * Butter Knife click handler for the login screen's code button. Each accepted click calls
 * onSmsClick, which requests a code by SMS for the typed number.
 */
package io.talvilia.client.module.main.activity;

import android.view.View;

class SmsClickListener extends butterknife.internal.DebouncingOnClickListener {
  final UserLoginUnbinder binder;
  final UserLoginActivity activity;

  SmsClickListener(UserLoginUnbinder binder, UserLoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onSmsClick(view);
  }
}
