package io.talvilia.client.module.session.fragment;

import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;

/**
 * Result of a resend. On failure the given text is stored as lastImagePath.
 */
class MessageResendCallback implements RequestCallback {
  final SessionFragment fragment;
  final String text;

  MessageResendCallback(SessionFragment target, String value) {
    fragment = target;
    text = value;
  }

  @Override
  public void onSuccess(Object result) {
      onSendSuccess((Void)result);
  }

  public void onSendSuccess(Void param) {
      Log.e ("-------发送成功", "--" + param);
      fragment.messageAdapter.onSendFinished();
      fragment.messageAdapter.notifyDataSetChanged();
      // Success clears the pending path.
      fragment.lastImagePath = null;
  }

  @Override
  public void onFailed(int code) {
      // The pending value is set before notifying the adapter of the failure.
      fragment.lastImagePath = text;
      fragment.messageAdapter.onSendFailed();
      Log.e("-------发送失败", "--" + code);
  }

  @Override
  public void onException(Throwable exception) {
      // An exception stores the path and marks the failure, like a failed send.
      fragment.lastImagePath = text;
      fragment.messageAdapter.onSendFailed();
      Log.e ("-------发送错误", "--" + exception);
  }
}
