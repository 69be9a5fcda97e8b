// Stand-in for UMeng share: the WeChat app keys.
package com.umeng.socialize;

public class PlatformConfig {
    /**
     * The keys are discarded here; UMeng keeps them for sharing.
     */
    public static void setWeixin(String appId, String appSecret) {
    }
}
