package io.talvilia.client.view;

import android.view.View;

/**
 * A tap on an idle CountDownButton starts its countdown.
 */
class CountDownClickListener implements View.OnClickListener {
    private final CountDownButton button;

    CountDownClickListener(CountDownButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // A tap while counting is ignored, so a running countdown never restarts.
        if (!button.running) {
            button.start();
        }
    }
}
