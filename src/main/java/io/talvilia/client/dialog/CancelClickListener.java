/*
 * Click handler that closes the shared confirm dialog and clears its cache.
 */
package io.talvilia.client.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ConfirmDialog.dismiss();
    }
}
