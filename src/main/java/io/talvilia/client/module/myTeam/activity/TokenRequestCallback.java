/*
 * Second step of a logo change. Once the upload token request returns, the loading indicator
 * closes. If the body holds a non-empty token, the current user model, that token and the file
 * given at construction go to uploadLogoToQiniu.
 */
package io.talvilia.client.module.myTeam.activity;

import android.text.TextUtils;

import io.talvilia.client.R;
import io.talvilia.client.model.CommonResult;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.ToastUtils;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TokenRequestCallback implements Callback<CommonResult> {
  final MyTeamEditActivity activity;
  final File file;

  TokenRequestCallback(MyTeamEditActivity activity, File file) {
    this.activity = activity;
    this.file = file;
  }

  @Override
  public void onResponse(Call<CommonResult> call, Response<CommonResult> response) {
    activity.dismissLoading();
    CommonResult result = response.body();
    // A null body, an error status or an empty token end here with no message; only a transport
    // failure shows the retry toast.
    if (null != result && !TextUtils.isEmpty(result.token)) {
      UserModelInIf umii = UserSession.getUserModel();

      activity.uploadLogoToQiniu(umii, result.token, file);
    }
  }

  @Override
  public void onFailure(Call<CommonResult> call, Throwable t) {
    activity.dismissLoading();
    final String ERROR = activity.getResources().getString(R.string.send_error_try_again_later);
    ToastUtils.showInfo(activity, ERROR, true);
  }
}
