/*
 * Handles the reply that loads a space for ChooseSpacesActivity. A successful, non-null body
 * becomes both the activity's selected space and the application's current space. The space's
 * locations are then searched for the one whose id equals home_location_id, and members are
 * fetched for that location only. With no locations, no home id or no match, the empty view with
 * the no-shop text replaces the list. Errors and failures go to ErrorDispatcher, and the loading
 * indicator is dismissed on every path.
 */
package io.talvilia.client.module.main.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.util.ErrorDispatcher;

import java.util.List;

class SpacesCallback implements retrofit2.Callback<SpacesModel> {
  final ChooseSpacesActivity activity;

  SpacesCallback(ChooseSpacesActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(retrofit2.Call<SpacesModel> call, retrofit2.Response<SpacesModel> response) {
    // Dismissed before any branch, so the indicator does not stay up after an error or one of the
    // early returns.
    this.activity.dismissLoading();
    if (!response.isSuccessful()) {
      ErrorDispatcher.dispatchResponseError(this.activity, response);
      return;
    }

    SpacesModel spaceModel = response.body();
    if (spaceModel == null) return;
    // Stored even when the space has no usable location, so the current space is updated before
    // the empty view is shown.
    this.activity.selectedSpace = spaceModel;
    CustomerApplication.setCurrentSpace(spaceModel);

    List<SpacesModel.LocationModel> locations = this.activity.selectedSpace.locations;
    SpacesModel.LocationModel locationModel = null;
    if (locations == null || locations.size() < 1) {
      this.activity.noSpaceView.setVisibility(View.VISIBLE);
      this.activity.recyclerview.setVisibility(View.GONE);
      this.activity.nospaceTextView.setText(CustomerApplication.getStringById(R.string.no_shop));
      return;
    }
    // Only the space's home location is loaded; without one the empty view is shown
    for (SpacesModel.LocationModel l : locations) {
      // With an empty home id, every location is skipped, the loop ends without a match, and the
      // empty view below is shown.
      if (TextUtils.isEmpty(spaceModel.home_location_id)) {
        continue;
      }
      if (spaceModel.home_location_id.equals(l.id)) {
        locationModel = l;
        // Example: with home_location_id b and locations a, b, c, members are fetched for b and
        // the method returns without checking c.
        activity.fetchSpaceMembers(locationModel.id);
        return;
      }
    }
    // Reached when the space has locations but none of their ids equals the home id.
    this.activity.noSpaceView.setVisibility(View.VISIBLE);
    this.activity.recyclerview.setVisibility(View.GONE);
    this.activity.nospaceTextView.setText(CustomerApplication.getStringById(R.string.no_shop));
  }

  @Override public void onFailure(retrofit2.Call<SpacesModel> call, Throwable throwable) {
    Log.e(this.activity.tag, "Failed to get space");
    ErrorDispatcher.dispatchThrowable(this.activity, throwable);
    this.activity.dismissLoading();
  }
}
