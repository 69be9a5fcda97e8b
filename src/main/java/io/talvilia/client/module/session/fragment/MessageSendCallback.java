package io.talvilia.client.module.session.fragment;

import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;

/**
 * Result of sending a text message. On failure the text is kept so it can be resent.
 */
class MessageSendCallback implements RequestCallback {
  final SessionFragment fragment;
  final String text;

  MessageSendCallback(SessionFragment target, String text) {
    fragment = target;
    this.text = text;
  }

  @Override
  public void onSuccess(Object result) {
      onSendSuccess((Void)result);
  }

  public void onSendSuccess(Void param) {
      fragment.messageAdapter.onSendFinished();
      fragment.messageAdapter.notifyDataSetChanged();
      // Clearing lastText stops a later resend from sending this text again.
      fragment.lastText =  null;
      Log.e ("-------发送成功", "--" + param);
  }

  @Override
  public void onFailed(int code) {
      fragment.messageAdapter.onSendFailed();
      // The stored text is what ResendClickListener sends again.
      fragment.lastText = text;
      Log.e("-------发送失败", "--" + code);
  }

  @Override
  public void onException(Throwable exception) {
      // An exception updates the adapter and stores the text for resend, like a failure.
      fragment.messageAdapter.onSendFailed();
      fragment.lastText = text;
      Log.e ("-------发送错误", "--" + exception);
  }
}
