/*
 * Handles the reply to the login screen's request for an SMS or voice verification code. A
 * successful reply is only logged. On an error response or a network failure, the error is shown
 * through ErrorDispatcher, the countdown button is reset and the voice call button is enabled
 * again. This undoes what requestSmsCode did before sending.
 */
package io.talvilia.client.module.main.activity;

import android.util.Log;

import io.talvilia.client.model.RequestSMSResultModel;
import io.talvilia.client.util.ErrorDispatcher;
import io.talvilia.client.util.LogUtil;

class SmsCodeCallback implements retrofit2.Callback<RequestSMSResultModel> {
  final UserLoginActivity activity;

  SmsCodeCallback(UserLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(retrofit2.Call<RequestSMSResultModel> call,
      retrofit2.Response<RequestSMSResultModel> response) {
    if (response.isSuccessful()) {
      RequestSMSResultModel respModel = response.body();
      LogUtil.logDebug(this.activity.logTag, "获取验证码成功");
    } else {
      ErrorDispatcher.dispatchResponseError(this.activity, response);
      // Resetting the countdown lets the user ask for a new code at once instead of waiting for
      // the timer to run out.
      this.activity.gain_sms_code.reset();
      this.activity.voiceCallButton.setEnabled(true);
    }

  }

  @Override
  public void onFailure(retrofit2.Call<RequestSMSResultModel> call, Throwable throwable) {
    Log.e(this.activity.logTag, call + "登录失败" + throwable);
    ErrorDispatcher.dispatchThrowable(this.activity, throwable);
    this.activity.gain_sms_code.reset();
    this.activity.voiceCallButton.setEnabled(true);
  }
}
