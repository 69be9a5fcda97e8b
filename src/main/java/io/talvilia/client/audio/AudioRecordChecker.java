/*
 * Tests microphone access by actually starting a recording with the static settings below. If
 * recording does not begin, the recorder is released, permissions are requested and false is
 * returned.
 */
package io.talvilia.client.audio;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class AudioRecordChecker {

    /**
     * Probe settings: microphone input, 44100 Hz, stereo, 16-bit PCM; bufferSize keeps the minimum
     * buffer from the last check.
     */
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    public static int sampleRate = 44100;
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;//双声道
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public static int bufferSize = 0;

    /**
     * 判断是否有录音权限
     */
    @TargetApi(23)
    public static boolean checkRecordPermission(Activity thisActivity) {
        boolean permissionOk = false;
        bufferSize = 0;
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        AudioRecord mAudioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
        try {
            // An uninitialized recorder throws here; the exception is only logged and the state
            // check below treats it as failure.
            mAudioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            permissionOk = false;
            mAudioRecord.release();

            String[] perms;
            perms = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // Requests go out with code 1 here and code 100 through AndPermission, which also asks
            // for the camera; answers arrive later in activity callbacks, so false means only that
            // access was missing at call time.
            thisActivity.requestPermissions(perms, 1);
            com.yanzhenjie.permission.AndPermission.with(thisActivity)
                    .requestCode(100)
                    .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .send();
        } else {
            // Recording began, so the probe is stopped and released before reporting success.
            permissionOk = true;
            mAudioRecord.stop();
            mAudioRecord.release();
        }


        return permissionOk;
    }
}
