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
    retrofit2.Call<SpacesModel.LocationModel> p0, retrofit2.Response<SpacesModel.LocationModel> p1
  ) {
    activity.dismissLoading();
    if (!p1.isSuccessful()) {
      ErrorDispatcher.dispatchResponseError(activity, p1);
      return;
    }
    SpacesModel.LocationModel model = p1.body();
    CustomerApplication.setCurrentLocation(model);
    ActivityLauncher.startMainWithBundle((Context) activity, new Intent(), (Bundle) null);
    activity.finish();
  }
  @Override public void onFailure(
    retrofit2.Call<SpacesModel.LocationModel> p0, Throwable p1
  ) {
    activity.dismissLoading();
    Log.e(activity.tag, "Failed to get location: " + p1);
    ErrorDispatcher.dispatchThrowable(activity, p1);
  }
  final io.talvilia.client.module.main.activity.ChooseSpacesActivity activity;
}
