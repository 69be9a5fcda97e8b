// Stand-in for Bugtags (a bug-report service not rebuilt here).
package com.bugtags.library;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;

/**
 * Every call is empty here, so nothing is reported, unlike Bugtags.
 */
public class Bugtags {
    public static void start(String appKey, Application application, int invokeEvent) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }
}
