/*
 * Positive button of the non-cancelable update prompt; like DownloadClickListener, it starts the
 * download for its URL and then closes the dialog.
 */
package io.talvilia.client.util;

import android.content.DialogInterface;

class ForceDownloadClickListener implements DialogInterface.OnClickListener {
    final AppUpdater updater;
    final String url;

    ForceDownloadClickListener(AppUpdater updater, String url) {
        this.updater = updater;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        updater.downloadApk(url);
        dialog.dismiss();
    }
}
