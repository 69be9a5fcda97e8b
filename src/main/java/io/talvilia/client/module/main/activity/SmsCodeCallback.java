package io.talvilia.client.module.main.activity;

import android.util.Log;

import io.talvilia.client.model.RequestSMSResultModel;
import io.talvilia.client.util.ErrorDispatcher;
import io.talvilia.client.util.LogUtil;

/**
 * SMS-code request result; on any failure it resets the countdown and turns voice-call back on.
 */
class SmsCodeCallback implements e.d_2<RequestSMSResultModel> {
  final UserLoginActivity activity;

  SmsCodeCallback(UserLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(e.b_2<RequestSMSResultModel> call,
      e.u<RequestSMSResultModel> response) {
    if (response.c()) {
      RequestSMSResultModel respModel = response.d();
      LogUtil.logDebug(this.activity.logTag, "获取验证码成功");
    } else {
      ErrorDispatcher.dispatchResponseError(this.activity, response);
      this.activity.gain_sms_code.reset();
      this.activity.voiceCallButton.setEnabled(true);
    }

  }

  @Override
  public void a(e.b_2<RequestSMSResultModel> call, Throwable throwable) {
    Log.e(this.activity.logTag, call + "登录失败" + throwable);
    ErrorDispatcher.dispatchThrowable(this.activity, throwable);
    this.activity.gain_sms_code.reset();
    this.activity.voiceCallButton.setEnabled(true);
  }
}
