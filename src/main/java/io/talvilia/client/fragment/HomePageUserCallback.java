/*
 * Handles the user-profile response for the home page. A failed HTTP status goes to the error
 * dispatcher. A body that carries a user updates the session's credits and points, and the body
 * also fills the fragment's organization name and introduction views. A network failure is logged
 * under the fragment's tag and also dispatched.
 */
package io.talvilia.client.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.ErrorDispatcher;

class HomePageUserCallback implements retrofit2.Callback<UserModelInIf> {
  final HomePageFragment fragment;

  HomePageUserCallback(HomePageFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onResponse(retrofit2.Call<UserModelInIf> call, retrofit2.Response<UserModelInIf> response) {
    if (!response.isSuccessful()) {
      ErrorDispatcher.dispatchResponseError(fragment.getActivity(), response);
      return;
    }
    UserModelInIf userModelInIf = response.body();
    // A successful response with an empty body returns early and leaves every view as it was.
    if (userModelInIf == null) {
      return;
    }
    if (userModelInIf.user != null) {
      UserSession.setCredits(userModelInIf.user.credits);
      UserSession.setPoints(userModelInIf.user.points);
    }
    // a member of no organization has none to show
    fragment.name.setText(userModelInIf.organization == null ? "" : userModelInIf.organization.full_name);

    // The introduction block is hidden when there is no user or the description is null or empty,
    // so no blank box is shown; otherwise it is made visible again before its text is set.
    if (userModelInIf.user == null || TextUtils.isEmpty(userModelInIf.user.description)) {
      fragment.rel_introduction.setVisibility(View.GONE);
    } else {
      fragment.rel_introduction.setVisibility(View.VISIBLE);
      fragment.introduction.setText(userModelInIf.user.description);
    }
  }

  @Override public void onFailure(retrofit2.Call<UserModelInIf> call, Throwable t) {
    Log.e(fragment.tag2, "getUserProfile: " + t);
    ErrorDispatcher.dispatchThrowable(fragment.getActivity(), t);
  }
}
