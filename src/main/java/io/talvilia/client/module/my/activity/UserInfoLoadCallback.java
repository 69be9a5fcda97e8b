/*
 * Loads the user's profile into MyInfoActivity after dismissing the loading indicator. It copies
 * the body's user and organization onto the activity, pushes the user's credits and points into
 * UserSession, and calls clearCache. A null body or a transport failure goes to ErrorDispatcher,
 * and failures are also logged.
 */
package io.talvilia.client.module.my.activity;

import android.util.Log;

import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.ErrorDispatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserInfoLoadCallback implements Callback<UserModelInIf> {
 final MyInfoActivity activity;

 UserInfoLoadCallback(MyInfoActivity activity) {
  super();
  this.activity = activity;
 }

 @Override
 public void onResponse(Call<UserModelInIf> call, Response<UserModelInIf> response) {
  this.activity.dismissLoading();
  UserModelInIf userModel = response.body();
  // The branch is chosen by a null body, not the HTTP status, so an error response without a body
  // is dispatched as an error.
  if(userModel != null) {
   this.activity.userInfo = userModel;
   this.activity.user = this.activity.userInfo.user;
   this.activity.organization = this.activity.userInfo.organization;
   UserSession.setCredits(this.activity.user.credits);
   UserSession.setPoints(this.activity.user.points);
   this.activity.clearCache();
  } else {
   ErrorDispatcher.dispatchResponseError(this.activity, response);
  }
 }

 @Override
 public void onFailure(Call<UserModelInIf> call, Throwable throwable) {
  this.activity.dismissLoading();
  ErrorDispatcher.dispatchThrowable(this.activity, throwable);
  Log.e(this.activity.tag, "获取用户信息失败", throwable);
 }
}
