package io.talvilia.client.view;

import android.os.Handler;
import android.os.Message;

/**
 * Runs each tick of a CountDownButton on the main thread: shows the seconds left, and resets the
 * button when they run out.
 */
class CountDownHandler extends Handler {
    private final CountDownButton button;

    CountDownHandler(CountDownButton button) {
        this.button = button;
    }

    @Override
    public void handleMessage(Message msg) {
        // Ticks still queued after a reset do nothing.
        if (!button.running) {
            return;
        }
        // Shown values run from the start count down to 1; the tick after 1 resets the button.
        if (button.remainingSeconds <= 0) {
            button.reset();
        } else {
            button.setText(String.format(button.countdownText, button.remainingSeconds));
            button.remainingSeconds--;
        }
    }
}
