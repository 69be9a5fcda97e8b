/*
 * Converts dp to pixels through DeviceInfo.dpToPx for int and float values, and gives the
 * display's width in pixels.
 */
package io.talvilia.client.util;

import android.content.Context;

/**
 * Sizes in pixels for the screen the app runs on.
 */
public class DensityUtil {
    public static int dp2px(Context context, int dp) {
        return DeviceInfo.dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return DeviceInfo.dpToPx(context, dp);
    }

    public static int dp2pxInt(Context context, int dp) {
        return dp2px(context, dp);
    }

    /**
     * Read from the current display metrics on each call, unlike the width ChannelInitializer
     * stores once.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
