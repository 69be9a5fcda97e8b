/*
 * Butter Knife click handler for the login screen's phone number field. The debouncing base class
 * filters rapid repeat clicks, and each accepted click calls onPhoneNumClick.
 */
package io.talvilia.client.module.main.activity;

import android.view.View;

class PhoneNumClickListener extends butterknife.internal.DebouncingOnClickListener {
  final UserLoginUnbinder binder;
  final UserLoginActivity activity;

  PhoneNumClickListener(UserLoginUnbinder binder, UserLoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onPhoneNumClick();
  }
}
