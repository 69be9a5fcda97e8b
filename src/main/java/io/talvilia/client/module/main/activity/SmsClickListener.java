package io.talvilia.client.module.main.activity;

import android.view.View;

/**
 * Forwards clicks on gain_sms_code to onSmsClick.
 */
class SmsClickListener extends butterknife.a.a_2 {
  final UserLoginUnbinder binder;
  final UserLoginActivity activity;

  SmsClickListener(UserLoginUnbinder binder, UserLoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    this.activity.onSmsClick(view);
  }
}
