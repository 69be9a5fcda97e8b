/*
 * Runs 500 ms after an activity pause. If the tracker is still paused and was foreground, it marks
 * the app background and notifies each listener, logging any listener exception so the rest are
 * still called. A resume in between clears paused, so the check only logs.
 */
package io.talvilia.client.util;

import android.util.Log;

class BackgroundCheckRunnable implements Runnable {
    final AppForegroundTracker tracker;
    BackgroundCheckRunnable(AppForegroundTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        if (tracker.foreground && tracker.paused) {
            tracker.foreground = false;
            Log.i(AppForegroundTracker.TAG, "went background");
            for (AppForegroundTracker.ForegroundListener l : tracker.listeners) {
                try {
                    l.onBecameBackground();
                } catch (Exception exc) {
                    Log.e(AppForegroundTracker.TAG, "Listener threw exception!", exc);
                }
            }
        } else {
            Log.i(AppForegroundTracker.TAG, "still foreground");
        }
    }
}
