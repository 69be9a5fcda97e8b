/*
 * Handles the team load for the team screen. The loading indicator is closed first, a successful
 * body becomes activity.company and is then shown by bindCompany, and any error or failure is
 * passed to ErrorDispatcher.
 */
package io.talvilia.client.module.myTeam.activity;

import io.talvilia.client.bean.Company;
import io.talvilia.client.util.ErrorDispatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MyTeamLoadCallback implements Callback<Company> {
  final MyTeamActivity activity;

  MyTeamLoadCallback(MyTeamActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<Company> call, Response<Company> response) {
    activity.dismissLoading();
    if (response.isSuccessful()) {
      // A successful response can still carry a null body, which is stored as is.
      activity.company = response.body();
      activity.bindCompany();
    } else {
      ErrorDispatcher.dispatchResponseError(activity, response);
    }
  }

  @Override
  public void onFailure(Call<Company> call, Throwable t) {
    activity.dismissLoading();
    ErrorDispatcher.dispatchThrowable(activity, t);
  }
}
