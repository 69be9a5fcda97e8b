/*
 * Completes a profile update request, dismissing the loading indicator on every outcome. A
 * successful response goes to MyInfoActivity.onProfileUpdated. An error response or a transport
 * failure goes to ErrorDispatcher.
 */
package io.talvilia.client.module.my.activity;

import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.util.ErrorDispatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserInfoCallback2 implements Callback<UserModelInIf> {
 final MyInfoActivity activity;

 UserInfoCallback2(MyInfoActivity activity) {
  super();
  this.activity = activity;
 }

 @Override
 public void onResponse(Call<UserModelInIf> call, Response<UserModelInIf> response) {
  this.activity.dismissLoading();
  // Success here means Retrofit's 2xx status check; the body is not examined before handing the
  // response on.
  if(response.isSuccessful()) {
   this.activity.onProfileUpdated(response);
  } else {
   ErrorDispatcher.dispatchResponseError(this.activity, response);
  }
 }

 @Override
 public void onFailure(Call<UserModelInIf> call, Throwable throwable) {
  this.activity.dismissLoading();
  ErrorDispatcher.dispatchThrowable(this.activity, throwable);
 }
}
