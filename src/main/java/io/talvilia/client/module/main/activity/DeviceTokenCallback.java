/*
 * Receives the reply to the device-token registration that the login screen sends after a
 * successful login. Both callbacks have empty bodies, so the reply has no effect on the screen.
 */
package io.talvilia.client.module.main.activity;

import okhttp3.ResponseBody;

class DeviceTokenCallback implements retrofit2.Callback<ResponseBody> {
  final UserLoginActivity activity;

  DeviceTokenCallback(UserLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(retrofit2.Call<ResponseBody> apiCall,
      retrofit2.Response<ResponseBody> apiResponse) {
  }

  @Override public void onFailure(retrofit2.Call<ResponseBody> apiCall, Throwable throwable) {
  }
}
