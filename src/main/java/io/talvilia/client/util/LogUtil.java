package io.talvilia.client.util;

import com.elvishew.xlog.XLog;

/**
 * The app's log calls, each with its tag, through the logger that CustomerApplication sets up.
 */
public class LogUtil {
    /**
     * Tag for the calls that give none of their own.
     */
    private static final String DEFAULT_TAG = "talvilia";

    /**
     * The tag goes with this one message only.
     */
    public static void logError(String tag, String msg) {
        XLog.tag(tag).e(msg);
    }

    public static void logDebug(String tag, String msg) {
        XLog.tag(tag).d(msg);
    }

    public static void logInfo(String tag, String msg) {
        XLog.tag(tag).i(msg);
    }

    public static void logWarn(String tag, String msg) {
        XLog.tag(tag).w(msg);
    }

    public static void logErrorDefaultTag(String msg) {
        logError(DEFAULT_TAG, msg);
    }

    public static void logInfoDefaultTag(String msg) {
        logInfo(DEFAULT_TAG, msg);
    }
}
