// Stand-in for BeeCloud payments (billing, not rebuilt here): the app's keys.
package cn.beecloud;

public class BeeCloud {
    public static void setSandbox(boolean sandbox) {
    }

    /**
     * Ignores the keys, unlike BeeCloud.
     */
    public static void setAppIdAndSecret(String appId, String appSecret) {
    }
}
