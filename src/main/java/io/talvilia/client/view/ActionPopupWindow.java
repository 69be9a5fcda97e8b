/*
 * Full-width popup with copy and cancel buttons. It dims the activity to half opacity as soon as
 * it is built, not when shown, and its own dismiss listener restores full opacity, so cancel, the
 * caller's copy handler or any other dismissal all bring the screen back.
 */
package io.talvilia.client.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.talvilia.client.R;

/**
 * Bottom popup offering copy or cancel. It dims the activity while open and restores opacity on
 * cancel or dismiss.
 */
public class ActionPopupWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private final Activity activity;

    public ActionPopupWindow(Activity context, View.OnClickListener listener) {
        super(context);
        this.activity = context;
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.action_select_popwindow, null);
        // The copy button uses the caller's listener, which dismisses the popup.
        ((TextView) contentView.findViewById(R.id.copy)).setOnClickListener(listener);
        ((TextView) contentView.findViewById(R.id.cancel)).setOnClickListener(this);
        this.setContentView(contentView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input, so the back key reaches it.
        this.setFocusable(true);
        this.setTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        // Dimming starts here, so build the popup only when it is about to be shown.
        setBackgroundAlpha(context, 0.5f);
        this.setOnDismissListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cancel only dismisses; onDismiss below does the restoring.
        dismiss();
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(activity, 1f);
    }

    public void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Alpha is set on the activity's own window, so everything behind the popup fades.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
