// Stand-in for the NetEase IM SDK: a call's outcome, handed to its callback on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture<T> {
    private final T result;
    private final int failure;

    public InvocationFuture(T result, int failure) {
        this.result = result;
        this.failure = failure;
    }

    /**
     * onException is never called here, while the SDK also reports thrown errors through it.
     */
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure == 0) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(failure);
                }
            }
        });
    }
}
