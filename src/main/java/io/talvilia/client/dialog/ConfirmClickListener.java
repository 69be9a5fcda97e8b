/*
 * Confirm-button handler: it runs the optional callback and then closes the shared confirm dialog.
 */
package io.talvilia.client.dialog;

import android.view.View;

import io.talvilia.client.listener.ActionCallback;

final class ConfirmClickListener implements View.OnClickListener {
    final ActionCallback callback;

    ConfirmClickListener(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // A null callback is allowed; the click then only closes the dialog.
        if (callback != null) {
            callback.onAction();
        }
        // Runs after the callback, so the dialog is still open while the callback executes.
        ConfirmDialog.dismiss();
    }
}
