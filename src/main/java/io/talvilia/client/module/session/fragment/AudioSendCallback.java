/*
 * Result handler for sending a voice message. On success it clears the fragment's kept recording
 * file and duration. On failure or an exception it stores them back, so a later resend can reuse
 * them.
 */
package io.talvilia.client.module.session.fragment;

import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;

import java.io.File;

class AudioSendCallback implements RequestCallback<Void> {

    final SessionFragment22 fragment;
    final File file;
    final long duration;

    AudioSendCallback(SessionFragment22 fragment, File file, long duration) {
        this.fragment = fragment;
        this.file = file;
        this.duration = duration;
    }

    @Override
    public void onSuccess(Void param) {
        Log.e("-------发送成功", "--" + param);
        fragment.messageAdapter.hideSendProgress();
        fragment.messageAdapter.notifyDataSetChanged();
        // Clearing both fields leaves nothing for the resend path to pick up.
        fragment.cameraFile = null;
        fragment.recordDuration = 0;
    }

    @Override
    public void onFailed(int code) {
        fragment.messageAdapter.onSendFailed();
        Log.e("-------发送失败", "--" + code);
        // Stored so the voice resend click can send the same file and duration again.
        fragment.cameraFile = file;
        fragment.recordDuration = duration;
    }

    @Override
    public void onException(Throwable exception) {
        // An exception marks the failure and keeps the file and duration for resend, as a failure
        // does.
        fragment.messageAdapter.onSendFailed();
        Log.e("-------发送错误", "--" + exception);
        fragment.cameraFile = file;
        fragment.recordDuration = duration;
    }
}
