// Stand-in for the NetEase IM SDK's voice recorder (a device, not rebuilt here): a recording is a
// small file that holds its own length in milliseconds, which the player stand-in reads back.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class AudioRecorder {
    private final Context context;
    private final RecordType type;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private File file;
    private long startedAt;

    public AudioRecorder(Context context, RecordType type, int maxSeconds, IAudioRecordCallback callback) {
        this.context = context;
        this.type = type;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    /**
     * No microphone is used and onRecordReachedMaxTime never fires, unlike the SDK recorder.
     */
    public boolean startRecord() {
        callback.onRecordReady();
        file = new File(context.getCacheDir(), "record_" + System.currentTimeMillis() + ".aac");
        startedAt = SystemClock.uptimeMillis();
        callback.onRecordStart(file, type);
        return true;
    }

    public void completeRecord(boolean cancel) {
        if (file == null) {
            return;
        }
        long length = Math.min(SystemClock.uptimeMillis() - startedAt, maxSeconds * 1000L);
        File recorded = file;
        file = null;
        if (cancel) {
            callback.onRecordCancel();
            return;
        }
        try (FileWriter out = new FileWriter(recorded)) {
            out.write(Long.toString(length));
        } catch (IOException e) {
            callback.onRecordFail();
            return;
        }
        callback.onRecordSuccess(recorded, length, type);
    }
}
