// Stand-in for the loading-dialog library (com.hss01248.dialog, not served here): one loading
// dialog over the current activity.
package com.hss01248.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class StyledDialog {
    private static ProgressDialog loading;

    public static void init(Context context) {
    }

    public static StyledDialog buildLoading() {
        return new StyledDialog();
    }

    public void show() {
        Activity activity = MyActyManager.getInstance().getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            dismissLoading();
            loading = new ProgressDialog(activity);
            // A plain ProgressDialog replaces the library's styled loading dialog.
            loading.setMessage("...");
            loading.show();
        }
    }

    public static void dismissLoading() {
        if (loading != null) {
            try {
                loading.dismiss();
            } catch (RuntimeException ignored) {
                // its window is already gone
            }
            loading = null;
        }
    }
}
