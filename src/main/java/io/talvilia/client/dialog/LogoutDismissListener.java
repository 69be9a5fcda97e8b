/*
 * Click handler on the dialog layout that closes the shared logout dialog.
 */
package io.talvilia.client.dialog;

import android.view.View;

final class LogoutDismissListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        LogoutDialog.dismiss();
    }
}
