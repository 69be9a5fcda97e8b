/*
 * Decides whether the version string cached under AppversionPref is newer than the installed
 * version name, comparing dot-separated parts as numbers; a missing value on either side gives
 * false.
 */
package io.talvilia.client.util;

import android.content.Context;
import android.text.TextUtils;

import io.talvilia.client.base.CustomerApplication;

/**
 * Compares the version the server announced ("AppversionPref") with the installed one.
 */
public class AppVersionUtils {
    public static boolean isStoredVersionNewer(Context context) {
        String stored = CustomerApplication.getCache().getString("AppversionPref");
        String installed = DeviceInfo.getVersionName(context);
        if (TextUtils.isEmpty(stored) || TextUtils.isEmpty(installed)) {
            return false;
        }
        String[] a = stored.split("\\.");
        String[] b = installed.split("\\.");
        // Parts are compared left to right, and a missing part counts as 0: "1.10" against "1.9"
        // gives 10 > 9, true; "2.0" against "2" is equal, false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            // Non-digits are stripped first, so "3-beta" counts as 3; a part left empty or too
            // long for an int falls to the catch and counts as 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
