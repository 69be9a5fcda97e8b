/*
 * ButterKnife view binder for MeetingRoomActivity; binding the target returns a
 * MeetingRoomActivityBinding, which acts as the Unbinder.
 */
package io.talvilia.client.module.mettingRoom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeetingRoomActivity_ViewBinder implements ViewBinder<MeetingRoomActivity> {
  @Override public Unbinder bind(Finder finder,
      MeetingRoomActivity target, Object source) {
    return new MeetingRoomActivityBinding<>(target, finder, source);
  }
}
