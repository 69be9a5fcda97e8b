/*
 * Returns false for every key, so no key is consumed and the dialog's default handling, such as
 * Back, still runs.
 */
package io.talvilia.client.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ConfirmKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
