/*
 * Shows one dimmed logout confirmation dialog, built on first use and cached in a static field.
 * The Logout* listeners clear that field through dismiss(). Confirm runs the callback and then
 * dismisses the dialog. Cancel, or a click on the rl_dialog layout, only dismisses it.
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

public class LogoutDialog {

    /**
     * Shared by all callers; null means no dialog is built.
     */
    private static Dialog dialog;

    public static void show(Activity context, ActionCallback callback) {
        if (context == null || context.isFinishing()) {
            return;
        }
        // A non-null cached dialog is reused as is, so the activity and callback from the call
        // that built it stay bound until dismiss() resets this field.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.common_dialog);
            View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_login_out, null);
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
            TextView tv_yes = (TextView) dialog_view.findViewById(R.id.tv_determine);
            TextView tv_cancel = (TextView) dialog_view.findViewById(R.id.tv_cancle);

            rl_dialog.setOnClickListener(new LogoutDismissListener());
            tv_yes.setOnClickListener(new LogoutConfirmListener(callback));
            tv_cancel.setOnClickListener(new LogoutCancelListener());

        }
        // Returns without showing when the context is finishing or the dialog is already visible.
        if (dialog == null || context == null || context.isFinishing() || dialog.isShowing())
            return;

        dialog.show();
        dialog.setOnKeyListener(new LogoutKeyListener());
    }

    /**
     * Does nothing when no dialog is cached; otherwise the next show() builds a new dialog with
     * the new callback.
     */
    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
