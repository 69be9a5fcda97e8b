/*
 * Tracks whether any activity of the app is in the foreground by listening to activity lifecycle
 * callbacks, and tells listeners when that state flips. A resume marks the app foreground at once
 * and cancels any pending check. A pause schedules a BackgroundCheckRunnable 500 ms later, which
 * declares the app background only if no resume arrived in between, so moving from one activity to
 * the next does not raise a false background event. install must run before getInstance, and the
 * foreground, paused and listeners fields are shared with BackgroundCheckRunnable.
 */
package io.talvilia.client.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = AppForegroundTracker.class.getName();
    boolean foreground = false;
    boolean paused = true;
    /**
     * Created without a looper, so it posts to the looper of the thread that constructs the
     * tracker.
     */
    private Handler handler = new Handler();
    /**
     * Copy-on-write so the loops here and in BackgroundCheckRunnable can keep iterating even if
     * the list changes during a callback.
     */
    List<ForegroundListener> listeners = new CopyOnWriteArrayList<ForegroundListener>();
    private Runnable backgroundCheck;

    public interface ForegroundListener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static AppForegroundTracker instance;

    /**
     * Creates and registers the single instance on the first call; later calls return it without
     * registering again, whatever application is passed.
     */
    public static AppForegroundTracker install(Application application) {
        if (instance == null) {
            instance = new AppForegroundTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static AppForegroundTracker getInstance() {
        if (instance != null)
            return instance;

        throw new IllegalStateException("Foreground is not initialised - invoke " +
                "at least once with parameterised init/get");
    }

    public boolean isForeground() {
        return foreground;
    }

    public void onActivityResumed(Activity activity) {
        paused = false;
        // Captured before foreground is set so that listeners hear only a background-to-foreground
        // transition; a resume that follows a pause within 500 ms finds foreground still true and
        // just logs.
        boolean wasBackground = !foreground;
        foreground = true;

        // Cancels the check posted by the last pause, so it cannot mark the app background after
        // this resume.
        if (backgroundCheck != null) {
            handler.removeCallbacks(backgroundCheck);
        }

        if (wasBackground) {
            Log.i(TAG, "went foreground");
            for (ForegroundListener l : listeners) {
                try {
                    l.onBecameForeground();
                } catch (Exception exc) {
                    Log.e(TAG, "Listener threw exception!", exc);
                }
            }
        } else {
            Log.i(TAG, "still foreground");
        }

        com.hss01248.dialog.MyActyManager.getInstance().setCurrentActivity(activity);
    }

    public void onActivityPaused(Activity activity) {
        paused = true;

        if (backgroundCheck != null) {
            handler.removeCallbacks(backgroundCheck);
        }

        // Replaces any earlier pending check with a fresh one, so only the latest pause counts and
        // the 500 ms window restarts.
        handler.postDelayed(backgroundCheck = new BackgroundCheckRunnable(this), 500);
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
