/*
 * Receives a NIM user-info request result. onSuccess casts the result to a list of NimUserInfo and
 * passes it to handleUserInfos, and the other two callbacks have empty bodies.
 */
package io.talvilia.client.module.session.fragment;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

class ChatUserInfoCallback implements RequestCallback {

  final ChatUserListFragment fragment;

  ChatUserInfoCallback(ChatUserListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Object o) {
    // RequestCallback is used raw here, so the result arrives as Object and the cast is unchecked.
    List<NimUserInfo> cache_users = (List<NimUserInfo>) o;
    handleUserInfos(cache_users);
  }

  public void handleUserInfos(List<NimUserInfo> cache_users) {

  }

  @Override
  public void onFailed(int i) {

  }

  @Override
  public void onException(Throwable throwable) {

  }
}
