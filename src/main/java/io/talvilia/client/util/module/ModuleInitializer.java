package io.talvilia.client.util.module;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

/**
 * Start-up of the app's modules: keeps the application context and the options they are given,
 * and tells whether the device's storage the modules keep files on is there.
 */
public class ModuleInitializer {
    private static Context appContext;
    private static Bundle options;

    public static void init(Context context, Bundle moduleOptions) {
        // The application context is kept, so a static field never holds an activity.
        appContext = context.getApplicationContext();
        // Never null after init.
        options = moduleOptions == null ? new Bundle() : moduleOptions;
    }

    public static boolean hasSdCard() {
        // True only when mounted read-write; read-only storage counts as absent.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
