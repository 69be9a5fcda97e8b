// Stand-in for the NetEase IM UI kit: holds the signed-in account and the providers.
package com.netease.nim.uikit;

import android.content.Context;

import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class NimUIKit {
    private static String account;
    private static Context appContext;
    private static UserInfoProvider userInfoProvider;
    private static ContactProvider contactProvider;

    public static void init(Context context, UserInfoProvider userInfo, ContactProvider contacts) {
        appContext = context.getApplicationContext();
        userInfoProvider = userInfo;
        contactProvider = contacts;
    }

    public static void setAccount(String value) {
        account = value;
    }

    public static Context getContext() {
        return appContext;
    }

    public static String getAccount() {
        return account;
    }
}
