// Stand-in for the NetEase IM SDK: signs an account in and out. The backend registers each IM
// account with its token, as it would with the IM cloud; a login with another token is refused with
// the SDK's code 302.
package com.netease.nimlib.sdk.auth;

import java.util.HashMap;
import java.util.Map;

import com.netease.nimlib.sdk.InvocationFuture;

public class AuthService {
    private static final Map<String, String> accounts = new HashMap<>();
    private LoginInfo current;

    /** The IM cloud's side: an account and the token it accepts. */
    public static synchronized void registerAccount(String account, String token) {
        accounts.put(account, token);
    }

    /**
     * Answers at once from the local table, where the SDK asks the IM server.
     */
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || info.getToken() == null || !info.getToken().equals(accounts.get(info.getAccount()))) {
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
