/*
 * Ends a save on the team edit screen. On success the returned company is put into the result
 * intent under "company" with RESULT_OK and the activity finishes, so the caller gets it in its
 * result handler. Error responses and failures are reported through ErrorDispatcher, and the
 * screen stays open.
 */
package io.talvilia.client.module.myTeam.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import io.talvilia.client.bean.Company;
import io.talvilia.client.util.ErrorDispatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SaveCompanyCallback implements Callback<Company> {
  final MyTeamEditActivity activity;

  SaveCompanyCallback(MyTeamEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<Company> call, Response<Company> response) {
    activity.dismissLoading();
    if (response.isSuccessful()) {
      Company company = response.body();
      Intent intent = new Intent();
      intent.putExtra("company", company);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    } else {
      ErrorDispatcher.dispatchResponseError(activity, response);
    }
  }

  @Override
  public void onFailure(Call<Company> call, Throwable t) {
    activity.dismissLoading();
    // Failures are also logged under the activity's tag before being dispatched.
    Log.e(activity.tag,"" +  t);
    ErrorDispatcher.dispatchThrowable(activity, t);
  }
}
