/*
 * Implements ButterKnife's ViewBinder for the list fragment by returning a MeetingRoomListBinder
 * built from the target, finder and source.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeetingRoomListFragment_ViewBinder implements ViewBinder<MeetingRoomListFragment> {
  @Override
  public Unbinder bind(final Finder finder, final MeetingRoomListFragment target, Object source) {
     return new MeetingRoomListBinder<>(target, finder, source);
  }
}
