/*
 * Re-enables the login screen's voice call button when the SMS code button's countdown ends, so a
 * voice code can be requested again.
 */
package io.talvilia.client.module.main.activity;

import io.talvilia.client.view.CountDownButton;

class CountDownCallback implements CountDownButton.CountDownListener {
  final UserLoginActivity activity;

  CountDownCallback(UserLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCountDownFinished() {
    this.activity.voiceCallButton.setEnabled(true);
  }
}
