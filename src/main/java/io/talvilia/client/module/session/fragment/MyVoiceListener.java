/*
 * Drives the "my" audio widgets of a session row from AudioPlayer callbacks. Start begins the
 * animation, progress updates the duration label, and stop resets the label and ends the
 * animation.
 */
package io.talvilia.client.module.session.fragment;

import io.talvilia.client.base.AudioPlayer;
import io.talvilia.client.base.Identifiable;

class MyVoiceListener implements AudioPlayer.PlaybackListener {
  final SessionFragment.ViewHolder holder;

  MyVoiceListener(SessionFragment.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onAudioProgress(Identifiable identifiable, long duration) {
    // The label updates only while progress is at most the identifiable's id value. With id 4000,
    // progress 2500 is shown and 4200 is skipped.
    if (duration <= identifiable.getId()) {
      holder.updateAudioDuration(duration, "my");
    }
  }

  @Override
  public void onAudioStarted(Identifiable identifiable) {
    holder.startPlayAnimation("my");
  }

  @Override
  public void onAudioStopped(Identifiable identifiable) {
    // On stop, the label goes back to the id value before the animation is stopped.
    holder.updateAudioDuration(identifiable.getId(), "my");
    holder.stopPlayAnimation("my");
  }
}
