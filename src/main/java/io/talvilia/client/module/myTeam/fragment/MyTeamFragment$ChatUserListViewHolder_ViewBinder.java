/*
 * ViewBinder for ChatUserListViewHolder targets. bind does no lookups itself; it returns a new
 * ChatUserListViewHolderUnbinder, whose constructor fills the holder's view fields from source.
 */
package io.talvilia.client.module.myTeam.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTeamFragment$ChatUserListViewHolder_ViewBinder
        implements ViewBinder<MyTeamFragment.ChatUserListViewHolder> {
    @Override public Unbinder bind(Finder finder,
                                       MyTeamFragment.ChatUserListViewHolder target, Object source) {
        return new ChatUserListViewHolderUnbinder<>(target, finder, source);
    }
}
