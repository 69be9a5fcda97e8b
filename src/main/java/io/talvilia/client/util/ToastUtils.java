/*
 * Shows a line of text as a toast, short unless the long flag is set; the by-id form looks up the
 * string resource through the given context first.
 */
package io.talvilia.client.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; the long flag shows one for longer.
 */
public class ToastUtils {
    public static void showInfo(Context context, String msg) {
        showInfo(context, msg, false);
    }

    public static void showInfo(Context context, String msg, boolean longDuration) {
        Toast.makeText(context, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showInfoById(Context context, int stringId) {
        showInfo(context, context.getString(stringId));
    }
}
