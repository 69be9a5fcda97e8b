/*
 * Binds a SearchedRoomListFragment.MeetingRoomViewHolder by creating a MeetingRoomViewHolderBinder
 * from the finder, target and source; the returned Unbinder is what releases those bindings.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchedRoomListFragment$MeetingRoomViewHolder_ViewBinder implements ViewBinder<SearchedRoomListFragment.MeetingRoomViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchedRoomListFragment.MeetingRoomViewHolder target, Object source) {
    return new MeetingRoomViewHolderBinder<>(target, finder, source);
  }
}
