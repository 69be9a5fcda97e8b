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
 * Loads the shown user into the page's field that the message button reads later.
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

  this.activity.userInfo = response.body();
  // Counters update only when a user is present.
  if(this.activity.userInfo.user != null) {
   UserSession.setCredits(this.activity.userInfo.user.credits);
   UserSession.setPoints(this.activity.userInfo.user.points);
  }

  // No messaging button on the user's own page
  if(this.activity.userInfo.user == null || this.activity.currentUser.user.id.equals(this.activity.userInfo.user.id)) {
   this.activity.contactLayout.setVisibility(View.GONE);
  }
  else {
   this.activity.contactLayout.setVisibility(View.VISIBLE);
   // The listener reads this page's userInfo at click time.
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
