// Stand-in for the WeChat SDK (payment, not rebuilt here): the WeChat app on the device.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();
}
