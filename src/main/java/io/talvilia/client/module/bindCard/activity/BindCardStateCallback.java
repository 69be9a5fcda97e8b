/*
 * Handles the server's answer to a card bind request on the state screen. A successful reply whose
 * message equals "Binding success" stops the bind timer and opens the result screen as a success.
 * An HTTP error is reported, the result screen opens as a failure, and the timer is stopped.
 */
package io.talvilia.client.module.bindCard.activity;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.talvilia.client.bean.BindCardResponse;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.util.ErrorDispatcher;

class BindCardStateCallback implements Callback<BindCardResponse> {
   final BindCardStateActivity activity;

   BindCardStateCallback(BindCardStateActivity activity) {
      this.activity = activity;
   }

   public void onResponse(Call<BindCardResponse> call, Response<BindCardResponse> response) {
      if(response.isSuccessful()) {
         // A successful reply with any other message only dismisses the loading indicator, so the
         // timer keeps running.
         if("Binding success".equals(response.body().message)) {
            this.activity.cancelBindTimer();
            ActivityLauncher.openBindCardResult(this.activity, true);
         }
      } else {
         ErrorDispatcher.dispatchResponseError(this.activity, response);
         ActivityLauncher.openBindCardResult(this.activity, false);
         this.activity.cancelBindTimer();
      }

      this.activity.dismissLoading();
   }

   /**
    * A network failure logs the error and reports it, but neither opens the result screen nor
    * cancels the timer.
    */
   public void onFailure(Call<BindCardResponse> call, Throwable throwable) {
      Log.e(this.activity.tag, "Failed to get posts: " + throwable);
      this.activity.dismissLoading();
      ErrorDispatcher.dispatchThrowable(this.activity, throwable);
   }
}
