/*
 * Supplies device and app details, caching each string in a static field after the first non-empty
 * read so later calls skip the lookup; an empty or null value is read again next time.
 */
package io.talvilia.client.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

public class DeviceInfo {

    private static String versionName;
    private static String osVersion;
    private static String deviceModel;
    private static String deviceBrand = null;

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, truncated to 28.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static String getVersionName(Context context) {
        if (!TextUtils.isEmpty(versionName))
            return versionName;

        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            int versionCode = pi.versionCode;

            // An empty version name returns an empty string and, since the cache check skips empty
            // values, is looked up again on the next call.
            if (versionName == null || versionName.length() <= 0)
                return "";
        }
        catch (Exception e) {
            // On failure the error is logged, and whatever versionName holds, possibly null, is
            // returned.
            Log.e("VersionInfo", "Exception", e);
        }


        return versionName;
    }


    public static String getOsVersion() {
        if (!TextUtils.isEmpty(osVersion)) {
            return osVersion;
        } else {
            osVersion = Build.VERSION.RELEASE;
            return osVersion;
        }
    }

    public static String getDeviceModel() {
        if (!TextUtils.isEmpty(deviceModel)) {
            return deviceModel;
        } else {
            deviceModel = Build.MODEL;
            return deviceModel;
        }
    }

    public static String getDeviceBrand() {
        if (!TextUtils.isEmpty(deviceBrand))
            return deviceBrand;
        else {
            deviceBrand = Build.BRAND;
            return deviceBrand;
        }

    }
}
