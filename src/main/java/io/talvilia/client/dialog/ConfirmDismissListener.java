/*
 * Click handler on the dialog layout that closes the shared confirm dialog.
 */
package io.talvilia.client.dialog;

import android.view.View;

final class ConfirmDismissListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ConfirmDialog.dismiss();
    }
}
