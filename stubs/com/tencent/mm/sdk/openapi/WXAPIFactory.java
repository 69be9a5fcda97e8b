// Stand-in for the WeChat SDK: this device has no WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        // Every query here returns false, whatever the device has installed.
        return new IWXAPI() {
            public boolean registerApp(String id) {
                return false;
            }

            public boolean isWXAppInstalled() {
                return false;
            }

            public boolean isWXAppSupportAPI() {
                return false;
            }
        };
    }
}
