/*
 * Shows a toast for a failed network call. An IOException gets the network_not_connect string,
 * while any other throwable gets a different fixed resource string.
 */
package io.talvilia.client.util;

import android.app.Activity;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;

import java.io.IOException;

final class NetworkErrorRunnable implements Runnable {

    final Throwable error;
    final Activity activity;
    NetworkErrorRunnable(Throwable error, Activity activity) {
        this.error = error;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (error instanceof IOException) {
            ToastUtils.showInfo(activity, CustomerApplication.getStringById(R.string.network_not_connect), true);
        } else {
            ToastUtils.showInfo(activity, CustomerApplication.getStringById(R.string.get_verification_code_error_try_again), true);
        }
    }
}
