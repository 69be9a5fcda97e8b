/*
 * Run by ErrorDispatcher for a failed HTTP response: status 401 posts an UnauthorizedEvent for
 * subscribers, and any other status shows the server's error message as a toast.
 */
package io.talvilia.client.util;

import android.app.Activity;
import android.text.TextUtils;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

final class HttpErrorRunnable implements Runnable {
    final retrofit2.Response response;
    final Activity activity;
    HttpErrorRunnable(retrofit2.Response response, Activity activity) {
        this.response = response;
        this.activity = activity;
    }

    @Override
    public void run() {
        int code = response.code();
        if (code == 401) {
            EventBus.getDefault().post(new ErrorDispatcher.UnauthorizedEvent());
        } else {
            try {
                // The body is read as JSON holding a _error object with a message. The body can be
                // read only once, and any failure to read or parse it, including a missing _error
                // or message, lands in the catch and shows the generic service error.
                String responseBodyStr = response.errorBody().string();
                JSONObject responseBody = new JSONObject(responseBodyStr);
                JSONObject error = responseBody.getJSONObject("_error");
                if (error != null) {
                    String msg = error.getString("message");
                    // An empty message shows no toast at all.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showInfo(activity, msg, true);
                    }
                } else {
                    ToastUtils.showInfo(activity, CustomerApplication.getStringById(R.string.service_error), true);
                }
            } catch (Exception e) {
                ToastUtils.showInfo(activity, CustomerApplication.getStringById(R.string.service_error), true);
            }
        }
    }
}
