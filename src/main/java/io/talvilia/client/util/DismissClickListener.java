/*
 * Negative button of the dismissible update prompt; it only closes the dialog and does not notify
 * the updater's listener.
 */
package io.talvilia.client.util;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final AppUpdater updater;

    DismissClickListener(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
