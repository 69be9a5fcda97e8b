/*
 * Negative button of the non-cancelable update prompt; it tells the update listener, if one is
 * set, that the user skipped the update.
 */
package io.talvilia.client.util;

import android.content.DialogInterface;

class SkipUpdateClickListener implements DialogInterface.OnClickListener {
    final AppUpdater updater;
    SkipUpdateClickListener(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (updater.listener != null) {
            updater.listener.onUpdateSkipped();
        }
    }
}
