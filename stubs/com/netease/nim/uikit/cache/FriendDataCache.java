// Stand-in for the NetEase IM UI kit: the friend count, from the friend list.
package com.netease.nim.uikit.cache;

public class FriendDataCache {
    private static final FriendDataCache instance = new FriendDataCache();

    public static FriendDataCache getInstance() {
        return instance;
    }

    public int getMyFriendCounts() {
        // Always 0 here, as the stub's friend list is always empty.
        return NimUserInfoCache.getInstance().getAllUsersOfMyFriend().size();
    }
}
