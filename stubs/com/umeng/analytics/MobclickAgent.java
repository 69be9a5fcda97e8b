// Stand-in for UMeng analytics (a service not rebuilt here): events are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void setChannel(String channel) {
        Log.i("MobclickAgent", "channel " + channel);
    }

    /**
     * Session calls do nothing here; UMeng records session time from them.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "event " + eventId);
    }
}
