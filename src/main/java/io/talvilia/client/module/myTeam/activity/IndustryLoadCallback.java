/*
 * Receives the industry list for the chooser screen. On success the list replaces
 * activity.industries before clearCache and updateIndustryVisibility run, so both see the new
 * data, while error responses and transport failures go to ErrorDispatcher.
 */
package io.talvilia.client.module.myTeam.activity;

import io.talvilia.client.bean.Industry;
import io.talvilia.client.util.ErrorDispatcher;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class IndustryLoadCallback implements Callback<List<Industry>> {
  final ChooseIndustryActivity activity;

  IndustryLoadCallback(ChooseIndustryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<List<Industry>> call, Response<List<Industry>> response) {
    // Closed first so the indicator goes away on the success and error paths alike.
    activity.dismissLoading();
    if (response.isSuccessful()) {
      activity.industries = response.body();
      activity.clearCache();
      activity.updateIndustryVisibility();
    } else {
      ErrorDispatcher.dispatchResponseError(activity, response);
    }
  }

  @Override
  public void onFailure(Call<List<Industry>> call, Throwable t) {
    activity.dismissLoading();
    ErrorDispatcher.dispatchThrowable(activity, t);
  }
}
