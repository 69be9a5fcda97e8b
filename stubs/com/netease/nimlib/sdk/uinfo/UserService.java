// Stand-in for the NetEase IM SDK: the profiles of known accounts, kept in memory.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import com.netease.nimlib.sdk.InvocationFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserService {
    private final Map<String, NimUserInfo> users = new HashMap<>();

    public NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> found = new ArrayList<>();
        for (String account : accounts) {
            if (users.containsKey(account)) {
                found.add(users.get(account));
            }
        }
        return new InvocationFuture<>(found, 0);
    }

    public void putUserInfo(NimUserInfo info) {
        users.put(info.getAccount(), info);
    }
}
