// Stand-in for the NetEase IM SDK: a voice recording sent with a message, with its length.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class AudioAttachment extends FileAttachment {
    private final long duration;

    public AudioAttachment(File file, long durationMs) {
        super(file);
        duration = durationMs;
    }

    public long getDuration() {
        return duration;
    }
}
