/*
 * ButterKnife view binder for MeetingDetailsActivity; binding the target returns a
 * MeetingDetailsActivityBinding, which acts as the Unbinder.
 */
package io.talvilia.client.module.mettingRoom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeetingDetailsActivity_ViewBinder implements ViewBinder<MeetingDetailsActivity> {
  @Override public Unbinder bind(Finder finder,
      MeetingDetailsActivity target, Object source) {
    return new MeetingDetailsActivityBinding<>(target, finder, source);
  }
}
