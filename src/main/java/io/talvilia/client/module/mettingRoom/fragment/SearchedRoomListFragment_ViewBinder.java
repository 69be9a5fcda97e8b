/*
 * Binds SearchedRoomListFragment's views by returning a SearchedRoomListBinder built from the
 * finder, target and source; that binder is the Unbinder.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchedRoomListFragment_ViewBinder implements ViewBinder<SearchedRoomListFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchedRoomListFragment target, Object source) {
    return new SearchedRoomListBinder<>(target, finder, source);
  }
}
