// Stand-in for the NetEase IM UI kit: notification avatars; none are cached here.
package com.netease.nim.uikit;

import android.graphics.Bitmap;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class ImageLoaderKit {
    public static Bitmap getNotificationBitmapFromCache(UserInfoProvider.UserInfo user) {
        // Always null here; the kit returns a cached avatar.
        return null;
    }
}
