/*
 * Retrofit callback that refreshes the user's balances on the bill payment screen. When a body
 * arrives, the user's points and credits are stored in UserSession before the activity shows the
 * credits and rebuilds its payment options. An empty body, which is what Retrofit gives for
 * unsuccessful responses, and transport failures both go to ErrorDispatcher.
 */
package io.talvilia.client.module.mettingRoom.activity;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.talvilia.client.model.UserModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.ErrorDispatcher;

class UserInfoCallback implements Callback<UserModelInIf> {
    final BillPayActivity activity;

    UserInfoCallback(BillPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserModelInIf> call, Response<UserModelInIf> res) {
        activity.dismissLoading();
        final UserModelInIf result = res.body();
        if (result != null) {
            final UserModel user = result.user;
            // The session is updated before loadCredits and refreshPayOptions run, so both see the
            // new values.
            UserSession.setPoints(user.points);
            UserSession.setCredits(user.credits);
            activity.loadCredits(user);
            activity.refreshPayOptions();
        } else {
            ErrorDispatcher.dispatchResponseError(activity ,res);
        }
    }

    @Override
    public void onFailure(Call<UserModelInIf> call, Throwable t) {
        activity.dismissLoading();
        ErrorDispatcher.dispatchThrowable(activity, t);
        Log.e(activity.tag, "获取用户信息失败", t);
    }
}
