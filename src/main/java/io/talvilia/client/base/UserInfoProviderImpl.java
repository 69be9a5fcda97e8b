/*
 * UserInfoProvider backed by the UI kit's caches. getUserInfo reads the local user cache and, on a
 * miss, starts a remote fetch and returns null for now; the notification avatar builds on this
 * lookup. For one-to-one sessions the notifier name is the user's alias. For team sessions it is
 * the team nickname, falling back to the alias.
 */
package io.talvilia.client.base;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.netease.nim.uikit.ImageLoaderKit;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import io.talvilia.client.R;

class UserInfoProviderImpl implements UserInfoProvider {
	final CustomerApplication application;

	UserInfoProviderImpl(CustomerApplication application) {
		this.application = application;
	}

	@Override
	public UserInfo getUserInfo(String account) {
		NimUserInfo user = NimUserInfoCache.getInstance().getUserInfo(account);

		if (user == null) {
			// The fetch is started with no callback, and this call still returns null.
			NimUserInfoCache.getInstance().getUserInfoFromRemote(account, null);
		}

		return user;
	}

	@Override
	public int getDefaultIconResId() {
		return R.drawable.avatar_def;
	}

	@Override
	public Bitmap getTeamIcon(String teamId) {
		// Every team gets the launcher icon. A drawable that is not a BitmapDrawable yields null.
		Drawable icon = application.getResources().getDrawable(R.mipmap.ic_launcher_customer);
		if (icon instanceof BitmapDrawable) {
			BitmapDrawable bd = (BitmapDrawable) icon;
			return bd.getBitmap();
		}

		return null;
	}

	@Override
	public Bitmap getAvatarForMessageNotifier(String account) {
		UserInfo user = getUserInfo(account);
		// The bitmap is taken only from the image loader's cache; a null user gives null.
		return (user != null) ? ImageLoaderKit.getNotificationBitmapFromCache(user) : null;
	}

	@Override
	public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
		String nick = null;
		// Any other session type leaves nick null, so the method returns null.
		if (sessionType == SessionTypeEnum.P2P) {
			nick = NimUserInfoCache.getInstance().getAlias(account);
		} else if (sessionType == SessionTypeEnum.Team) {
			nick = TeamDataCache.getInstance().getTeamNick(sessionId, account);
			if (TextUtils.isEmpty(nick)) {
				nick = NimUserInfoCache.getInstance().getAlias(account);
			}
		}

		// An empty nickname becomes null, so callers get either a non-empty name or null.
		if (!TextUtils.isEmpty(nick)) {
			return nick;
		}

		return null;
	}
}
