/*
 * Drives the "he" audio widgets of a session row from AudioPlayer callbacks. Start begins the
 * animation, progress updates the duration label, and stop resets the label and ends the
 * animation.
 */
package io.talvilia.client.module.session.fragment;

import io.talvilia.client.base.AudioPlayer;
import io.talvilia.client.base.Identifiable;

class HeVoiceListener implements AudioPlayer.PlaybackListener {
  final SessionFragment.ViewHolder holder;

  HeVoiceListener(SessionFragment.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onAudioProgress(Identifiable identifiable, long duration) {
    // Progress is shown only while it does not exceed the identifiable's id value. With id 5000,
    // progress 3000 updates the label and 6000 is ignored.
    if (duration <= identifiable.getId()) {
      holder.updateAudioDuration(duration, "he");
    }
  }

  @Override
  public void onAudioStarted(Identifiable identifiable) {
    holder.startPlayAnimation("he");
  }

  @Override
  public void onAudioStopped(Identifiable identifiable) {
    // The label is set back to the id value before the animation stops.
    holder.updateAudioDuration(identifiable.getId(), "he");
    holder.stopPlayAnimation("he");
  }
}
