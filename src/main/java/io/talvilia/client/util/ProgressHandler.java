/*
 * Applies DownloadCallback's messages to the updater's progress dialog on the looper of the thread
 * that built this handler: what 1 updates the bar and the size label, and what 2 closes the dialog
 * and shows a failure toast.
 */
package io.talvilia.client.util;

import android.os.Handler;
import android.os.Message;

import io.talvilia.client.R;

class ProgressHandler extends Handler {
    final AppUpdater updater;

    ProgressHandler(AppUpdater updater) {
        super();
        this.updater = updater;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch(msg.what) {
            case 1:
                updater.progressDialog.setProgress(msg.arg1);
                updater.progressDialog.setProgressNumberFormat("" + msg.obj);
                break;
            case 2:
                // the download failed
                updater.progressDialog.cancel();
                ToastUtils.showInfoById(updater.progressDialog.getContext(), R.string.down_apk_failed);
                break;
        }
    }
}
