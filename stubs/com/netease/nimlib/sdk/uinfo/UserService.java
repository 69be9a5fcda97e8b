// Stand-in for the NetEase IM SDK: the profiles of known accounts, kept in memory.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

public class UserService {
    private final Map<String, NimUserInfo> users = new HashMap<>();

    public NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    public void putUserInfo(NimUserInfo info) {
        users.put(info.getAccount(), info);
    }
}
