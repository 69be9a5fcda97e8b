/*
 * Exposes the UI kit's friend caches through ContactProvider. Friend user info and display names
 * come from NimUserInfoCache, and the friend count comes from FriendDataCache.
 */
package io.talvilia.client.base;

import com.netease.nim.uikit.cache.FriendDataCache;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

class ContactProviderImpl implements ContactProvider {
	final CustomerApplication application;

	ContactProviderImpl(CustomerApplication application) {
		this.application = application;
	}

	@Override
	public List<UserInfoProvider.UserInfo> getUserInfoOfMyFriends() {
		List<NimUserInfo> nimUsers = NimUserInfoCache.getInstance().getAllUsersOfMyFriend();

		// Copies the friends into a new list of the broader UserInfo type, sized to the friend
		// count. An empty cache yields an empty list, never null.
		List<UserInfoProvider.UserInfo> users = new ArrayList<UserInfoProvider.UserInfo>(nimUsers.size());
		if (!nimUsers.isEmpty()) {
			users.addAll(nimUsers);
		}

		return users;
	}

	@Override
	public int getMyFriendsCount() {
		// Counted by FriendDataCache rather than taken from the size of the list above.
		return FriendDataCache.getInstance().getMyFriendCounts();
	}

	@Override
	public String getUserDisplayName(String account) {
		return NimUserInfoCache.getInstance().getUserDisplayName(account);
	}
}
