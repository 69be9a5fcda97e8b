/*
 * Receives the IM SDK's login result for the login screen. On success it casts the result to
 * LoginInfo, sets that account on NimUIKit, and caches the LoginInfo given at construction under
 * yun_xin_login_info. Failure codes and exceptions are only logged.
 */
package io.talvilia.client.module.main.activity;

import android.util.Log;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

class YunXinLoginCallback implements RequestCallback {
  final UserLoginActivity activity;
  final LoginInfo info;

  YunXinLoginCallback(UserLoginActivity activity, LoginInfo info) {
    this.activity = activity;
    this.info = info;
  }

  @Override public void onSuccess(Object o) {
    handleLoginSuccess((LoginInfo) o);
  }

  public void handleLoginSuccess(LoginInfo param) {
    LoginInfo info1 = param;
    Log.i(this.activity.logTag, "---------登录yunxin成功------" + info1.getAccount());
    NimUIKit.setAccount(info1.getAccount());
    // Caches the info built in loginYunXin, which holds the token, rather than the result object
    // passed to onSuccess.
    this.activity.cache.put("yun_xin_login_info", this.info);
  }

  @Override public void onFailed(int i) {
    Log.e(this.activity.logTag, "---------登录yunxin失败------" + i);
  }

  @Override public void onException(Throwable throwable) {
    Log.e(this.activity.logTag, "---------登录yunxin异常------" + throwable);
  }
}
