/*
 * Press-to-talk touch handler. Pressing down sets up a fresh recorder and starts recording. Moving
 * updates the cancel state by whether the finger has left the view. Lifting or cancelling stops
 * recording using the same outside test. recordPressed tracks whether the finger is down.
 */
package io.talvilia.client.module.session.fragment;

import android.view.MotionEvent;
import android.view.View;

class SessionTouchListener implements View.OnTouchListener {

    final SessionFragment22 fragment;

    SessionTouchListener(SessionFragment22 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.recordPressed = true;
            fragment.initRecorder();
            fragment.startRecording();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            fragment.recordPressed = false;
            fragment.stopRecording(SessionFragment22.isOutsideView(v, event));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            fragment.recordPressed = true;
            fragment.updateCancelState(SessionFragment22.isOutsideView(v, event));
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
