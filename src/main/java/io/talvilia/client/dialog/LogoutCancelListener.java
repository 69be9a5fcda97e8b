/*
 * Click handler that closes the shared logout dialog and clears its cache.
 */
package io.talvilia.client.dialog;

import android.view.View;

final class LogoutCancelListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        LogoutDialog.dismiss();
    }
}
