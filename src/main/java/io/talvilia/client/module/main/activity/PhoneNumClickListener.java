package io.talvilia.client.module.main.activity;

import android.view.View;

/**
 * Forwards phone-field clicks to onPhoneNumClick.
 */
class PhoneNumClickListener extends butterknife.a.a_2 {
  final UserLoginUnbinder binder;
  final UserLoginActivity activity;

  PhoneNumClickListener(UserLoginUnbinder binder, UserLoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    this.activity.onPhoneNumClick();
  }
}
