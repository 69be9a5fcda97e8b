/*
 * Handles the reply to an upload-token request. A body with a non-empty token sends the current
 * user model, that token and the chosen file to MyInfoActivity.uploadFile. A transport failure
 * shows a try-again-later toast instead.
 */
package io.talvilia.client.module.my.activity;

import android.text.TextUtils;

import io.talvilia.client.R;
import io.talvilia.client.model.CommonResult;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.ToastUtils;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AvatarUploadCallback implements Callback<CommonResult> {
 final MyInfoActivity activity;
 final File file;

 AvatarUploadCallback(MyInfoActivity activity, File file) {
  super();
  this.activity = activity;
  this.file = file;
 }

 @Override
 public void onResponse(Call<CommonResult> call, Response<CommonResult> response) {
  CommonResult result = response.body();
  // A null body or an empty token ends the flow here with no toast and no upload.
  if((result != null) && (!TextUtils.isEmpty(result.token))) {
   this.activity.uploadFile(UserSession.getUserModel(), result.token, this.file);
  }
 }

 @Override
 public void onFailure(Call<CommonResult> call, Throwable throwable) {
  ToastUtils.showInfo(this.activity, this.activity.getResources().getString(R.string.send_error_try_again_later), true);
 }
}
