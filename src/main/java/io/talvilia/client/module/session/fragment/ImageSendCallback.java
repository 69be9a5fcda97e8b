/*
 * Result handler for sending an image. Success hides the send progress, refreshes the list and
 * clears the fragment's pendingUrl. Failure or an exception saves this URL in pendingUrl and marks
 * the send failed.
 */
package io.talvilia.client.module.session.fragment;

import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;

class ImageSendCallback implements RequestCallback<Void> {

    final SessionFragment22 fragment;
    final String imageUrl;

    ImageSendCallback(SessionFragment22 fragment, String imageUrl) {
        this.fragment = fragment;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onSuccess(Void param) {
        Log.e("-------发送成功", "--" + param);
        fragment.messageAdapter.hideSendProgress();
        fragment.messageAdapter.notifyDataSetChanged();
        // A null pendingUrl means no image is waiting to be resent.
        fragment.pendingUrl = null;
    }

    @Override
    public void onFailed(int code) {
        // Kept so the image resend click can send the same URL again.
        fragment.pendingUrl = imageUrl;
        fragment.messageAdapter.onSendFailed();
        Log.e("-------发送失败", "--" + code);
    }

    @Override
    public void onException(Throwable exception) {
        // An exception keeps the url for resend and marks the failure, as a failure does.
        fragment.pendingUrl = imageUrl;
        fragment.messageAdapter.onSendFailed();
        Log.e("-------发送错误", "--" + exception);
    }
}
