// Stand-in for the NetEase IM SDK: the profiles of known accounts, kept in memory. The backend gives
// it each IM account's name and avatar, as the app's server would give them to the IM cloud.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import com.netease.nimlib.sdk.InvocationFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserService {
    private static final Map<String, NimUserInfo> users = new HashMap<>();

    public NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    /**
     * Returns only accounts already registered in this class; the SDK asks the server.
     */
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> found = new ArrayList<>();
        for (String account : accounts) {
            if (users.containsKey(account)) {
                found.add(users.get(account));
            }
        }
        return new InvocationFuture<>(found, 0);
    }

    /** The IM cloud's side: an account's profile. */
    public static synchronized void registerUserInfo(NimUserInfo info) {
        users.put(info.getAccount(), info);
    }
}
