/*
 * Posts network error handling to the main looper, so the toasts and events from the error
 * runnables happen on the UI thread whatever thread reports the error.
 */
package io.talvilia.client.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ErrorDispatcher {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());


    public static void dispatchResponseError(Activity activity, retrofit2.Response<?> response) {
        mainHandler.post(new HttpErrorRunnable(response, activity));
    }

    public static void dispatchThrowable(Activity activity, Throwable t) {
        mainHandler.post(new NetworkErrorRunnable(t, activity));
    }

    /**
     * Empty marker event posted on the default EventBus when a response has status 401.
     */
    public static class UnauthorizedEvent {
    }
}
