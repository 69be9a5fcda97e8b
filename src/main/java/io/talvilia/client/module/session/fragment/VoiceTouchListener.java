/*
 * Drives press-to-talk recording from touches on the speak button.
 */
package io.talvilia.client.module.session.fragment;

import android.view.MotionEvent;
import android.view.View;

class VoiceTouchListener implements View.OnTouchListener {
  final SessionFragment fragment;

  VoiceTouchListener(SessionFragment target) {
    fragment = target;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // ACTION_DOWN prepares the recorder and starts recording. ACTION_MOVE passes to
    // setRecordCancelled whether the finger is outside the view. ACTION_UP or ACTION_CANCEL stops
    // recording using the same outside test.
    if(event.getAction() == 0) {
      fragment.isTouchingSpeak = true;
      fragment.initAudioRecorder();
      fragment.startRecording();
    } else if(event.getAction() != 3 && event.getAction() != 1) {
      if(event.getAction() == 2) {
        fragment.isTouchingSpeak = false;
        fragment.setRecordCancelled(SessionFragment.isTouchOutsideView(v, event));
      }
    } else {
      fragment.isTouchingSpeak = false;
      fragment.stopRecording(SessionFragment.isTouchOutsideView(v, event));
    }

    // Returning false leaves the event to the view's own handling.
    return false;
  }
}
