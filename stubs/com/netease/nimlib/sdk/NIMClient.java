// Stand-in for the NetEase IM SDK (not served by any registry here): an in-memory IM service.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static LoginInfo autoLogin;
    private static SDKOptions options;

    public static void init(Context context, LoginInfo info, SDKOptions sdkOptions) {
        autoLogin = info;
        options = sdkOptions;
    }

    /**
     * Builds any class by reflection; the SDK hands out its own implementations of its service
     * interfaces.
     */
    public static synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(type.getName(), e);
            }
            services.put(type, service);
        }
        return type.cast(service);
    }
}
