// Stand-in for the NetEase IM SDK's voice player (a device): plays a file with the platform's
// MediaPlayer and reports through OnPlayListener.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.media.MediaPlayer;

public class AudioPlayer {
    private String path;
    private OnPlayListener listener;
    private MediaPlayer player;

    public AudioPlayer(Context context) {
    }

    public void setDataSource(String path) {
        this.path = path;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    public void start(int streamType) {
        stop();
        player = new MediaPlayer();
        try {
            player.setAudioStreamType(streamType);
            player.setDataSource(path);
            player.prepare();
            if (listener != null) {
                listener.onPrepared();
            }
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.onCompletion();
                    }
                }
            });
            player.start();
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(String.valueOf(e.getMessage()));
            }
        }
    }

    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
            if (listener != null) {
                listener.onInterrupt();
            }
        }
    }
}
