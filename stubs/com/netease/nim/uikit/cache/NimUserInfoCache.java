// Stand-in for the NetEase IM UI kit: account profiles, read from the SDK's UserService.
package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class NimUserInfoCache {
    private static final NimUserInfoCache instance = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return instance;
    }

    public NimUserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    /**
     * Here the callback runs at once with the local lookup; the kit fetches the profile from the
     * server.
     */
    public void getUserInfoFromRemote(String account, RequestCallback<NimUserInfo> callback) {
        if (callback != null) {
            callback.onSuccess(getUserInfo(account));
        }
    }

    public String getAlias(String account) {
        return getUserDisplayName(account);
    }

    public String getUserDisplayName(String account) {
        NimUserInfo info = getUserInfo(account);
        return info != null && info.getName() != null ? info.getName() : account;
    }

    /**
     * This is always empty here, unlike the kit.
     */
    public List<NimUserInfo> getAllUsersOfMyFriend() {
        return new ArrayList<>();
    }
}
