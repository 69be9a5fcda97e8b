/*
 * Butter Knife entry point for ChatUserListViewHolder. Each bind call creates a new
 * ChatUserListViewHolderBinder, which returns the Unbinder that clears those bindings.
 */
package io.talvilia.client.module.session.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatUserListFragment$ChatUserListViewHolder_ViewBinder implements ViewBinder<ChatUserListFragment.ChatUserListViewHolder> {
  @Override
  public Unbinder bind(Finder finder,
      ChatUserListFragment.ChatUserListViewHolder target, Object source) {
    return new ChatUserListViewHolderBinder<>(target,finder, source);
  }
}
