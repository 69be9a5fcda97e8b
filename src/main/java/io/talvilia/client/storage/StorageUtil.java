/*
 * Returns the app's storage folder, and a pictures folder inside it, creating each as needed.
 */
package io.talvilia.client.storage;

import android.content.Context;

import java.io.File;

/**
 * The app's folders on the device's storage.
 */
public class StorageUtil {
    public static File getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir gives null when shared storage is unavailable, so internal storage
        // is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }

    public static File getPictureDir(Context context) {
        File dir = new File(getStorageDir(context), "pictures");
        dir.mkdirs();
        return dir;
    }
}
