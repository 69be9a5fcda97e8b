// Stand-in for the NetEase IM SDK: playback events of a voice message.
package com.netease.nimlib.sdk.media.player;

public interface OnPlayListener {
    void onPrepared();

    void onCompletion();

    void onInterrupt();

    void onError(String error);

    void onPlaying(long currentPosition);
}
