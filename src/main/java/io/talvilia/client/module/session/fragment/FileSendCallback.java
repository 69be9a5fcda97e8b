/*
 * Reports the outcome of sending an audio file to the session fragment. Success marks the adapter
 * finished and clears the stored file and duration, so nothing is left to resend. Failure or
 * exception marks the adapter failed and stores this callback's file and duration on the fragment
 * for a later resend.
 */
package io.talvilia.client.module.session.fragment;

import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;

import java.io.File;

class FileSendCallback implements RequestCallback {
  final SessionFragment fragment;
  final File file;
  final long duration;

  FileSendCallback(SessionFragment target, File audioFile, long duration) {
    fragment = target;
    file = audioFile;
    this.duration = duration;
  }

  @Override
  public void onSuccess(Object result) {
      // The SDK delivers the result as an Object; it is cast to Void and only logged.
      onSendSuccess((Void)result);
  }

  public void onSendSuccess(Void param) {
      Log.e ("-------发送成功", "--" + param);
      fragment.messageAdapter.onSendFinished();
      fragment.messageAdapter.notifyDataSetChanged();
      fragment.lastAudioFile = null;
      fragment.lastAudioDuration = 0L;
  }

  @Override
  public void onFailed(int code) {
      fragment.messageAdapter.onSendFailed();
      Log.e("-------发送失败", "--" + code);
      fragment.lastAudioFile = file;
      fragment.lastAudioDuration = duration;
  }

  @Override
  public void onException(Throwable exception) {
      // An exception keeps the file and duration for resend, as a failure does.
      fragment.messageAdapter.onSendFailed();
      Log.e ("-------发送错误", "--" + exception);
      fragment.lastAudioFile = file;
      fragment.lastAudioDuration = duration;
  }
}
