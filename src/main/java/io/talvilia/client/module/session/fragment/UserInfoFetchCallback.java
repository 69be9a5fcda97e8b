/*
 * Receives the user info list that RecentContactsCallback requests from the SDK. The result is
 * cast to a NimUserInfo list and not processed further. Failures and exceptions produce no action.
 */
package io.talvilia.client.module.session.fragment;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

class UserInfoFetchCallback implements RequestCallback {
  final RecentContactsCallback owner;

  UserInfoFetchCallback(RecentContactsCallback callback) {
    owner = callback;
  }

  @Override
  public void onSuccess(Object result) {
    onUserInfoFetched((List<NimUserInfo>) result);
  }

  public void onUserInfoFetched(List<NimUserInfo> users) {}

  @Override
  public void onFailed(int code) {}

  @Override
  public void onException(Throwable exception) {}
}
