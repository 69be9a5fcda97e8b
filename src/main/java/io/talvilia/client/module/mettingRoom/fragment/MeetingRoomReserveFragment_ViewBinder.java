/*
 * Implements ButterKnife's ViewBinder for the reserve fragment by returning a
 * MeetingRoomReserveBinder built from the target, finder and source.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeetingRoomReserveFragment_ViewBinder implements ViewBinder<MeetingRoomReserveFragment> {
  @Override
  public Unbinder bind(final Finder finder, final MeetingRoomReserveFragment target, Object source) {
     return new MeetingRoomReserveBinder<>(target, finder, source);
  }
}
