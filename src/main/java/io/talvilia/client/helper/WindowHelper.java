package io.talvilia.client.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for the microphone before a recording, where the device has not granted it yet.
 */
public class WindowHelper {
    /**
     * Asks for RECORD_AUDIO only when it is not yet granted. The answer comes back to the
     * activity's permission result under request code 100.
     */
    public static void adjustWindow(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 100);
        }
    }
}
