package io.talvilia.client.view.share;

import android.util.Log;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Receives the authorization callbacks of the social sharing library for a SharePopupWindow and
 * only logs them. Completion and cancel are logged with the platform, and errors with the
 * throwable's message. The popup reference is stored but not read here.
 */
class AuthResultListener implements UMAuthListener {
    final SharePopupWindow sharePopupWindow;

    AuthResultListener(SharePopupWindow sharePopupWindow) {
        this.sharePopupWindow = sharePopupWindow;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        Log.e("umAuthListener", "onComplete:" + share_media);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        Log.e("umAuthListener", "onError:" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Log.e("umAuthListener", "onCancel:" + share_media);
    }
}
