package io.talvilia.client.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import io.talvilia.client.R;

/**
 * An invoice's action popup: copy its pay link, or send it by e-mail; both taps go to one listener.
 */
public class ProgressDialog extends PopupWindow {
    public ProgressDialog(Context context, View.OnClickListener listener) {
        // Focusable (the last argument is true), so the back key closes the popup.
        super(LayoutInflater.from(context).inflate(R.layout.invoice_action_popup, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.copy).setOnClickListener(listener);
        getContentView().findViewById(R.id.send).setOnClickListener(listener);
        // Without a background drawable, older platforms don't dismiss the popup on an outside tap
        // or the back key.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    /** Dims the screen behind the popup, or brings it back with 1. */
    public void setBackgroundAlpha(Activity activity, float alpha) {
        // The alpha applies to the activity's whole window; 1 is fully opaque.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
