// Stand-in for UMeng push (a service not rebuilt here): registration gives this install a device
// token; a pushed message reaches the click handler through handleClick.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private UmengNotificationClickHandler clickHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        // Calls back at once with a token fixed by the package name, not one issued by UMeng's
        // servers.
        callback.onSuccess(UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString());
    }

    public void setDebugMode(boolean debug) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void handleClick(UMessage message) {
        if (clickHandler != null) {
            clickHandler.openActivity(context, message);
        }
    }
}
