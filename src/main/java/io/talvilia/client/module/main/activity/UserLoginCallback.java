/*
 * Handles the session-creation reply from the login screen. On success it stores the organization
 * id and the user model, loads locks, calls clearCache, logs into the IM service with the returned
 * account and token, and then navigates away. The order matters because navigateAfterLogin reads
 * the spaces of the saved user model. Error responses and failures go to ErrorDispatcher, and both
 * callbacks dismiss the loading indicator first.
 */
package io.talvilia.client.module.main.activity;

import io.talvilia.client.session.LockManager;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.util.ErrorDispatcher;
import io.talvilia.client.util.LogUtil;

class UserLoginCallback implements retrofit2.Callback<UserModelInIf> {
  final UserLoginActivity activity;

  UserLoginCallback(UserLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(retrofit2.Call<UserModelInIf> call, retrofit2.Response<UserModelInIf> response) {
    this.activity.dismissLoading();

    if (response.isSuccessful()) {
      UserModelInIf userModel = response.body();
      this.activity.saveOrganization(userModel);
      UserSession.saveUserModel(userModel);
      LockManager.getInstance().loadLocks();
      this.activity.clearCache();
      // Reads the IM account and token from user.yunxin in the body. The IM login runs
      // asynchronously, and the navigation below does not wait for it.
      this.activity.loginYunXin(userModel.user.yunxin.accid, userModel.user.yunxin.token);
      this.activity.navigateAfterLogin();
    } else {
      ErrorDispatcher.dispatchResponseError(this.activity, response);
    }
  }

  @Override
  public void onFailure(retrofit2.Call<UserModelInIf> call, Throwable throwable) {
    LogUtil.logError("登录失败===========", call + "登录失败" + throwable);
    this.activity.dismissLoading();
    ErrorDispatcher.dispatchThrowable(this.activity, throwable);
  }
}
