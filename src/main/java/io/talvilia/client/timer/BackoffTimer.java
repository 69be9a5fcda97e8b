/*
 * Tracks a countdown in remainingMillis that shrinks by paused and elapsed time and refills to
 * 30500 ms once it runs out. It only runs on API levels above M; on other levels the getters
 * return fixed values. getRemainingMillis reads pausedAt from recordPause and baseTime from
 * setBaseTime.
 */
package io.talvilia.client.timer;

import android.os.Build;

public class BackoffTimer {

    private final long timeoutMillis = 6100;
    private long remainingMillis;
    private final long minPauseCount = 5;
    private final long minIntervalMillis = 1000;
    private final long retryIntervalMillis = 2000;
    private long pausedAt;
    private long baseTime;
    private boolean enabled;
    private int pauseCount;

    public BackoffTimer() {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            enabled = true;
        } else {
            enabled = false;
        }
    }

    public void recordPause(long pauseTime) {
        pausedAt = pauseTime;
        pauseCount++;
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }

    public long getRemainingMillis() {
        if (enabled) {
            // The deduction is applied again on every call. remainingMillis starts at 0, so a
            // first call with pausedAt equal to baseTime drops below 1, resets the countdown to
            // 30500 and clears pauseCount.
            remainingMillis -= baseTime - pausedAt;
            long diff = System.currentTimeMillis() - baseTime;
            if (diff > 0) {
                remainingMillis -= diff;
            }
            if (remainingMillis < 1) {
                remainingMillis = 30500;
                pauseCount = 0;
            }
            return remainingMillis;
        } else {
            return minIntervalMillis;
        }
    }

    // True where the backoff runs (above API level M): its scans are long, so a timer checks
    // each second while one lasts.
    public boolean isInactive() {
        return enabled;
    }

    public long getStableRemainingMillis() {
        if (!enabled) {
            return 0;
        }
        getRemainingMillis();
        // The count only reaches 5 when at least five recordPause calls come between resets.
        return pauseCount >= minPauseCount ? remainingMillis : 0;
    }
}
