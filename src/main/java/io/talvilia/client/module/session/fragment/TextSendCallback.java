/*
 * Result handler for sending a text message. Success hides the send progress, refreshes the list
 * and clears pendingPath. Failure or an exception marks the send failed and keeps the text in
 * pendingPath.
 */
package io.talvilia.client.module.session.fragment;

import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;

class TextSendCallback implements RequestCallback<Void> {

    final SessionFragment22 fragment;
    final String text;

    TextSendCallback(SessionFragment22 fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onSuccess(Void param) {
        fragment.messageAdapter.hideSendProgress();
        fragment.messageAdapter.notifyDataSetChanged();
        fragment.pendingPath = null;
        Log.e("-------发送成功", "--" + param);
    }

    @Override
    public void onFailed(int code) {
        fragment.messageAdapter.onSendFailed();
        // ResendTextClickListener reads pendingPath, so this text is what gets sent again.
        fragment.pendingPath = text;
        Log.e("-------发送失败", "--" + code);
    }

    @Override
    public void onException(Throwable exception) {
        fragment.messageAdapter.onSendFailed();
        fragment.pendingPath = text;
        Log.e("-------发送错误", "--" + exception);
    }
}
