// Stand-in for the NetEase IM SDK's voice player (a device, not rebuilt here): it reads the length
// the recorder stand-in wrote into the file and plays for that long, reporting its progress.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.FileReader;

public class AudioPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private OnPlayListener listener;
    private long length;
    private long startedAt;
    private boolean playing;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            long position = SystemClock.uptimeMillis() - startedAt;
            if (position >= length) {
                playing = false;
                if (listener != null) {
                    listener.onCompletion();
                }
            } else {
                if (listener != null) {
                    listener.onPlaying(position);
                }
                handler.postDelayed(this, 500);
            }
        }
    };

    public AudioPlayer(Context context) {
    }

    public void setDataSource(String path) {
        this.path = path;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    /**
     * The stream type is ignored and no sound plays; the SDK decodes and plays the audio file.
     */
    public void start(int streamType) {
        try (BufferedReader in = new BufferedReader(new FileReader(path))) {
            length = Long.parseLong(in.readLine().trim());
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(String.valueOf(e.getMessage()));
            }
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        if (listener != null) {
            listener.onPrepared();
        }
        handler.post(tick);
    }

    public void seekTo(int position) {
        startedAt = SystemClock.uptimeMillis() - position;
    }

    public void stop() {
        if (playing) {
            playing = false;
            handler.removeCallbacks(tick);
            if (listener != null) {
                listener.onInterrupt();
            }
        }
    }
}
