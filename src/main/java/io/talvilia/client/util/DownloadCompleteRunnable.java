/*
 * Closes the updater's progress dialog, then tells the update listener, if one is set, that the
 * download finished.
 */
package io.talvilia.client.util;

class DownloadCompleteRunnable implements Runnable {
    final AppUpdater updater;
    DownloadCompleteRunnable(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        updater.progressDialog.cancel();
        if (updater.listener != null) {
            updater.listener.onDownloadComplete();
        }
    }
}
