/*
 * Feeds the 'my' side audio widgets of a row from player callbacks. Progress updates the shown
 * duration, and start and stop toggle the playing animation.
 */
package io.talvilia.client.module.session.fragment;

import io.talvilia.client.base.AudioPlayer;
import io.talvilia.client.base.Identifiable;

class MyAudioPlaybackListener implements AudioPlayer.PlaybackListener {

    final SessionFragment22.ViewHolder holder;

    MyAudioPlaybackListener(SessionFragment22.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAudioProgress(Identifiable identifiable, long progress) {
        // Progress above the getId() value is ignored, which caps the shown time. When playback
        // stops, the getId() value is shown instead.
        if (progress <= identifiable.getId()) {
            holder.setAudioDuration(progress, "my");
        }
    }

    @Override
    public void onAudioStarted(Identifiable identifiable) {
        holder.startAnimation("my");
    }

    @Override
    public void onAudioStopped(Identifiable identifiable) {
        holder.setAudioDuration(identifiable.getId(), "my");
        holder.stopAnimation("my");
    }
}
