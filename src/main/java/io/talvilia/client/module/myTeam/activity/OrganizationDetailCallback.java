/*
 * Delivers the organization request result to the detail screen. Success stores the body in
 * activity.company and then calls clearCache, which fills the views; errors and failures go to
 * ErrorDispatcher once the indicator is closed.
 */
package io.talvilia.client.module.myTeam.activity;

import io.talvilia.client.bean.Company;
import io.talvilia.client.util.ErrorDispatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrganizationDetailCallback implements Callback<Company> {
  final OrganizationTeamDetailActivity activity;

  OrganizationDetailCallback(OrganizationTeamDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<Company> call, Response<Company> response) {
    activity.dismissLoading();
    if (response.isSuccessful()) {
      // Assigned before clearCache, which reads this field and skips all work when it is null.
      activity.company = response.body();
      activity.clearCache();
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
