package io.talvilia.client.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.util.ErrorDispatcher;

//选择空间
class ChooseSpacesCallback implements retrofit2.Callback<SpacesModel.LocationModel> {
  ChooseSpacesCallback(io.talvilia.client.module.main.activity.ChooseSpacesActivity activity) {
    this.activity = activity;
  }
  @Override public void onResponse(
    retrofit2.Call<SpacesModel.LocationModel> call, retrofit2.Response<SpacesModel.LocationModel> response
  ) {
    activity.dismissLoading();
    if (!response.isSuccessful()) {
      ErrorDispatcher.dispatchResponseError(activity, response);
      return;
    }
    SpacesModel.LocationModel model = response.body();
    CustomerApplication.setCurrentLocation(model);
    ActivityLauncher.startMainWithBundle((Context) activity, new Intent(), (Bundle) null);
    activity.finish();
  }
  @Override public void onFailure(
    retrofit2.Call<SpacesModel.LocationModel> call, Throwable throwable
  ) {
    activity.dismissLoading();
    Log.e(activity.tag, "Failed to get location: " + throwable);
    ErrorDispatcher.dispatchThrowable(activity, throwable);
  }
  final io.talvilia.client.module.main.activity.ChooseSpacesActivity activity;
}
