package io.talvilia.client.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.ErrorDispatcher;

//欢迎界面自动登录
class WelcomeLoginCallback implements retrofit2.Callback<UserModelInIf> {
  WelcomeLoginCallback(io.talvilia.client.module.main.activity.WelcomePageActivity activity) {
    this.activity = activity;
  }
  @Override public void onResponse(
    retrofit2.Call<UserModelInIf> call, retrofit2.Response<UserModelInIf> response
  ) {
    if (!response.isSuccessful()) {
      ErrorDispatcher.dispatchResponseError(activity, response);
      return;
    }
    UserModelInIf model = response.body();
    if (model != null) {
      UserSession.saveUserModel(model);
    }
    boolean selected = activity.selectDefaultSpace();
    if (selected) {
      ActivityLauncher.startMainWithBundle(activity, new Intent(), activity.jumpBundle);
    } else {
      Intent intent = new Intent();
      intent.putExtra("login_type", "login_type_btn");
      ActivityLauncher.startChooseSpaces(activity, intent, activity.jumpBundle);
    }
    activity.finish();
  }
  @Override public void onFailure(
    retrofit2.Call<UserModelInIf> call, Throwable throwable
  ) {
    ErrorDispatcher.dispatchThrowable(activity, throwable);
    ActivityLauncher.startUserLogin((Context) activity, new Intent(), (Bundle) null);
    activity.finish();
    Log.e(activity.tag, "登录失败", throwable);
  }
  final io.talvilia.client.module.main.activity.WelcomePageActivity activity;
}
