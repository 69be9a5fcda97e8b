/*
 * UserInfoProvider that reads users directly from the SDK's UserService instead of the UI kit
 * caches. For notification avatars it loads the user's avatar URL, falling back to the launcher
 * icon decoded from resources. Team icons return null, and notifier display names return null.
 */
package io.talvilia.client.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;

import io.talvilia.client.R;
import io.talvilia.client.util.CommonUtils;

class SdkUserInfoProvider implements UserInfoProvider {
	final CustomerApplication application;

	SdkUserInfoProvider(CustomerApplication application) {
		this.application = application;
	}

	@Override
	public UserInfo getUserInfo(String account) {
		UserInfo user = NIMClient.getService(UserService.class).getUserInfo(account);
		return user;
	}

	@Override
	public int getDefaultIconResId() {
		return R.mipmap.ic_launcher_customer;
	}

	@Override
	public Bitmap getTeamIcon(String teamId) {
		return null;
	}

	@Override
	public Bitmap getAvatarForMessageNotifier(String account) {
		UserInfoProvider.UserInfo user = getUserInfo(account);
		Bitmap avatarBitmap = null;
		// The fallback covers both a missing user and a user with an empty avatar URL.
		if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
			avatarBitmap = CommonUtils.loadBitmapFromUrl(user.getAvatar());
		} else {
			avatarBitmap = BitmapFactory.decodeResource(application.getApplicationContext().getResources(),
					R.mipmap.ic_launcher_customer);
		}

		return avatarBitmap;
	}

	@Override
	public String getDisplayNameForMessageNotifier(String account, String sessionId,
	                                               SessionTypeEnum sessionType) {
		return null; // 使用SDK默认
	}
}
