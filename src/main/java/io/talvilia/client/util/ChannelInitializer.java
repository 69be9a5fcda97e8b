/*
 * init, given a context, records the screen width for later getScreenWidth calls and reports to
 * Umeng's MobclickAgent the channel named in the manifest meta-data.
 */
package io.talvilia.client.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.umeng.analytics.MobclickAgent;

/**
 * Hands the distribution channel named in the manifest (UMENG_CHANNEL) to the analytics, and
 * keeps the screen's width.
 */
public class ChannelInitializer {
    /**
     * Stays 0 until init runs.
     */
    private static int screenWidth;

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static void init(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        String channel = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                channel = info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logErrorDefaultTag("no package info: " + e.getMessage());
        }
        // A missing meta-data bundle, a missing key or a failed package lookup each leave channel
        // null, which is reported as "official".
        MobclickAgent.setChannel(channel == null ? "official" : channel);
    }
}
