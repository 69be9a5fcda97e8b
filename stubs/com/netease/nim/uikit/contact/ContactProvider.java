// Stand-in for the NetEase IM UI kit: where the kit gets the friend list.
package com.netease.nim.uikit.contact;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.List;

public interface ContactProvider {
    List<UserInfoProvider.UserInfo> getUserInfoOfMyFriends();

    int getMyFriendsCount();

    String getUserDisplayName(String account);
}
