/*
 * Sends the app's door-opening analytics to Mixpanel through one shared instance. The first
 * getInstance call builds it, and every later call returns that same object. Shake, click and
 * automatic opens are bare events. Bluetooth set-up and open state go through track, which
 * attaches a "result" property. A lock opening is timed by calling beginOpenLock before
 * endOpenLock.
 */
package io.talvilia.client.analytics;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Door-opening events sent to Mixpanel.
 */
public class MixpanelTracker {
    private static MixpanelTracker instance;
    private final MixpanelAPI mixpanel;

    private MixpanelTracker(Context context) {
        mixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN");
    }

    /**
     * Synchronized, so two threads calling this first cannot build two trackers. The application
     * context is kept so that the singleton does not hold an activity. Only the first call's
     * context is used.
     */
    public static synchronized MixpanelTracker getInstance(Context context) {
        if (instance == null) {
            instance = new MixpanelTracker(context.getApplicationContext());
        }
        return instance;
    }

    public void trackShake() {
        mixpanel.track("shake_open");
    }

    public void trackClick() {
        mixpanel.track("click_open");
    }

    public void trackAutomation() {
        mixpanel.track("auto_open");
    }

    public void trackBlueToothInit(String result) {
        track("bluetooth_init", result);
    }

    public void trackOpenState(String result) {
        track("open_state", result);
    }

    /**
     * Starts Mixpanel's timer for "open_lock". The matching endOpenLock then records the event
     * with the time elapsed since this call.
     */
    public void beginOpenLock() {
        mixpanel.timeEvent("open_lock");
    }

    public void endOpenLock() {
        mixpanel.track("open_lock");
    }

    /**
     * Sends the event with a single "result" property. If building the JSON fails, the event is
     * still sent, only without the property.
     */
    private void track(String event, String result) {
        try {
            mixpanel.track(event, new JSONObject().put("result", result));
        } catch (JSONException e) {
            mixpanel.track(event);
        }
    }
}
