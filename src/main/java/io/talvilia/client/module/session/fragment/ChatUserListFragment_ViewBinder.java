/*
 * Butter Knife entry point for ChatUserListFragment that delegates each bind to a new
 * ChatUserListFragmentBinder and returns it as the Unbinder.
 */
package io.talvilia.client.module.session.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatUserListFragment_ViewBinder implements ViewBinder<ChatUserListFragment> {
  @Override
  public Unbinder bind(Finder finder, ChatUserListFragment target, Object source) {
    return new ChatUserListFragmentBinder<>(target,finder, source);
  }
}
