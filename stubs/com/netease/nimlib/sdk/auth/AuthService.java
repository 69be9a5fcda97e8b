// Stand-in for the NetEase IM SDK: signs an account in and out; an account without a token is
// refused with the SDK's code 302.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;

public class AuthService {
    private LoginInfo current;

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return new InvocationFuture<>(null, 302);
        }
        current = info;
        return new InvocationFuture<>(info, 0);
    }

    public void logout() {
        current = null;
    }

    public LoginInfo getCurrent() {
        return current;
    }
}
