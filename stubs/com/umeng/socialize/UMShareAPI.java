// Stand-in for UMeng share (a service not rebuilt here).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /** No platform's app is on this device. */
    public boolean isInstall(android.app.Activity activity, com.umeng.socialize.bean.SHARE_MEDIA platform) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
