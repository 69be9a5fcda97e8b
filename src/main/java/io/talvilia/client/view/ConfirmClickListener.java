package io.talvilia.client.view;

import android.app.Activity;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final DateSelectionPopWindow popup;
    final DateSelectionPopWindow.OnDateSelectedListener listener;
    final Activity activity;

    ConfirmClickListener(DateSelectionPopWindow popup, DateSelectionPopWindow.OnDateSelectedListener listener, Activity activity) {
        this.popup = popup;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reports the values held when confirm is pressed. If no day was clicked, year and day are
        // 0 and nothing is reported. The listener runs before the popup is dismissed.
        if (this.popup.year != 0 && this.popup.day != 0) {
            listener.onDateSelected(this.popup.year, this.popup.month, this.popup.day);
        }
        this.popup.dismiss();
        this.popup.setBackgroundAlpha(activity, 1f);
    }
}
