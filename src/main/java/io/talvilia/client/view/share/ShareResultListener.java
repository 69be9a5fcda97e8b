/*
 * Logs the outcome of share actions. Success and cancel are logged with the platform. Errors are
 * logged with the throwable's message, and only when a throwable is given.
 */
package io.talvilia.client.view.share;

import android.util.Log;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享结果监听器，用于接收分享结果的回调
 */
final class ShareResultListener implements UMShareListener {
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Log.e("umShareListener", "分享成功啦"+share_media);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        if (throwable != null) {
            Log.e("umShareListener", "throw:" + throwable.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Log.e("umShareListener", "onCancel" + share_media);
    }
}
