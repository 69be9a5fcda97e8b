package io.talvilia.client.view;

import java.util.TimerTask;

/**
 * The timer's tick, handed to the button's handler.
 */
class CountDownTask extends TimerTask {
    private final CountDownButton button;

    CountDownTask(CountDownButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        // Runs on the timer's thread; the message moves the tick to the handler's thread, where
        // the view may be touched.
        button.handler.sendEmptyMessage(0);
    }
}
