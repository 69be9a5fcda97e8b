/*
 * Player callbacks bound to one AudioPlayManager; each handler acts only while isCurrentPlayer()
 * reports true, so other calls are ignored.
 */
package io.talvilia.client.audio;

import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.talvilia.client.base.Identifiable;

class AudioPlayListener extends io.talvilia.client.base.AudioPlayer<IMMessage>.PlayerListener {
    final AudioPlayManager manager;
    AudioPlayListener(AudioPlayManager manager, AudioPlayer player, Identifiable audio) {
        // PlayerListener is an inner class of base.AudioPlayer, so the manager is passed as
        // its enclosing instance.
        manager.super(player, audio);
        this.manager = manager;
    }

    @Override
    public void onInterrupt() {
        // Interruption and errors run the base handling first, then reset the manager.
        if (isCurrentPlayer()) {
            super.onInterrupt();
            manager.reset();
        }
    }

    @Override
    public void onError(String error) {
        if (isCurrentPlayer()) {
            super.onError(error);
            manager.reset();
        }
    }

    @Override
    public void onCompletion() {
        if (isCurrentPlayer()) {
            // The finished player is released before any next message is started.
            manager.releasePlayer(audio);
            boolean finished = true;
            if (manager.continuousPlay && manager.playingList != null && manager.playingMessage != null) {
                // finished stays true unless playFromList reports it started another message, so
                // the stop notice and end tip come only when continuous play is off or nothing
                // further is played.
                finished = !manager.playFromList(manager.playingList, manager.playingMessage);
            }
            if (finished) {
                // on completion
                if (listener != null) {
                    listener.onAudioStopped(manager.currentAudio);
                }
                manager.playEndTip();
            }
        }
    }
}
