/*
 * Drives the 'he' side audio widgets of a row from player callbacks. Progress updates the shown
 * duration, and start and stop run the playing animation.
 */
package io.talvilia.client.module.session.fragment;

import io.talvilia.client.base.AudioPlayer;
import io.talvilia.client.base.Identifiable;

class HeAudioPlaybackListener implements AudioPlayer.PlaybackListener {

    final SessionFragment22.ViewHolder holder;

    HeAudioPlaybackListener(SessionFragment22.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAudioProgress(Identifiable identifiable, long progress) {
        // Progress above the getId() value is dropped, so the shown time never exceeds it. When
        // playback stops, the getId() value itself is shown.
        if (progress <= identifiable.getId()) {
            holder.setAudioDuration(progress, "he");
        }
    }

    @Override
    public void onAudioStarted(Identifiable identifiable) {
        holder.startAnimation("he");
    }

    @Override
    public void onAudioStopped(Identifiable identifiable) {
        holder.setAudioDuration(identifiable.getId(), "he");
        holder.stopAnimation("he");
    }
}
