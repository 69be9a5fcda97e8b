package io.talvilia.client.module.my.activity;

import android.util.Log;
import android.view.View;

import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.ErrorDispatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the shown user into a static field that the message button reads later.
 */
class PersonalHomeUserCallback implements Callback<UserModelInIf> {
 final PersonalHomePageActivity activity;

 PersonalHomeUserCallback(PersonalHomePageActivity activity) {
  super();
  this.activity = activity;
 }

 @Override
 public void onResponse(Call<UserModelInIf> call, Response<UserModelInIf> response) {
  if(!response.isSuccessful()) {
   ErrorDispatcher.dispatchResponseError(this.activity, response);
   return;
  }

  PersonalHomePageActivity.userInfo = response.body();
  // Counters update only when a user is present, with points and credits swapped as elsewhere.
  if(PersonalHomePageActivity.userInfo.user != null) {
   UserSession.setCredits(PersonalHomePageActivity.userInfo.user.points);
   UserSession.setPoints(PersonalHomePageActivity.userInfo.user.credits);
  }

  // No messaging button on the user's own page
  if(PersonalHomePageActivity.userInfo.user == null || this.activity.currentUser.user.id.equals(PersonalHomePageActivity.userInfo.user.id)) {
   this.activity.contactLayout.setVisibility(View.GONE);
  }
  else {
   this.activity.contactLayout.setVisibility(View.VISIBLE);
   // The listener reads the static userInfo at click time, not the value from this response.
   this.activity.contactLayout.setOnClickListener(new SendMessageClickListener(this));
  }

  // Runs after the visibility and listener are set for the contact button.
  this.activity.refreshHeader();
 }

 @Override
 public void onFailure(Call<UserModelInIf> call, Throwable throwable) {
  Log.e(this.activity.className, call + "失败" + throwable);
  ErrorDispatcher.dispatchThrowable(this.activity, throwable);
 }
}
