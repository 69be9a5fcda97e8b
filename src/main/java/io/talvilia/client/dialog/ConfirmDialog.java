/*
 * Shows one dimmed confirmation dialog with a title. The dialog is cached in a static field that
 * the package's click listeners clear through dismiss(). show() first drops a cached dialog that
 * is hidden or whose owner is gone or finishing. It then builds a new dialog when none is cached,
 * and shows it only if it is not already visible.
 */
package io.talvilia.client.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.talvilia.client.R;
import io.talvilia.client.listener.ActionCallback;

public class ConfirmDialog {

    /**
     * Shared by all callers and activities; null means nothing is cached.
     */
    private static Dialog dialog;

    /**
     * The title and callback are bound only when the dialog is first built; later calls reuse that
     * dialog and ignore new arguments until dismiss() clears it, it is closed, or its activity finishes.
     */
    public static void show(Activity context, String title, ActionCallback callback) {
        if (context == null || context.isFinishing()) {
            return;
        }
        if (dialog != null) {
            // A dialog that was hidden without dismiss(), for example by Back, is still cached;
            // dropping it here, or one whose owner is finishing, makes the next step build a fresh
            // dialog on the current activity.
            Activity owner = dialog.getOwnerActivity();
            if (!dialog.isShowing() || owner == null || owner.isFinishing()) {
                dialog = null;
            }
        }
        if (dialog == null) {
            dialog = new Dialog(context, R.style.common_dialog);
            // Recorded so that the stale check above can test this activity on later calls.
            dialog.setOwnerActivity(context);
            View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.addContentView(dialog_view, lp);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Together with FLAG_DIM_BEHIND, this dims the content behind the dialog by 60
            // percent.
            params.dimAmount = 0.6f;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


            RelativeLayout rl_dialog = (RelativeLayout) dialog_view.findViewById(R.id.rl_dialog);
            TextView dialog_tv_title = (TextView) dialog_view.findViewById(R.id.title);
            TextView tv_yes = (TextView) dialog_view.findViewById(R.id.tv_determine);
            TextView tv_cancel = (TextView) dialog_view.findViewById(R.id.tv_cancle);

            dialog_tv_title.setText(title);
            // A click on rl_dialog closes the dialog without running the callback.
            rl_dialog.setOnClickListener(new ConfirmDismissListener());
            tv_yes.setOnClickListener(new ConfirmClickListener(callback));
            tv_cancel.setOnClickListener(new CancelClickListener());

        }
        // Stops repeated calls from re-showing a dialog that is already visible.
        if (dialog == null || context == null || context.isFinishing() || dialog.isShowing())
            return;

        dialog.show();
        dialog.setOnKeyListener(new ConfirmKeyListener());
    }

    /**
     * Does nothing when nothing is cached; otherwise the next show() binds a fresh title and
     * callback.
     */
    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
