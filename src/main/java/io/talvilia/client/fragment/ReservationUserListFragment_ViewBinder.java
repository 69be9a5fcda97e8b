/*
 * Connects ButterKnife to ReservationUserListFragment: bind passes the target, finder and source
 * to a new ReservationUserListFragmentUnbinder and returns it.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReservationUserListFragment_ViewBinder implements ViewBinder<ReservationUserListFragment> {
  @Override
  public Unbinder bind(Finder finder, ReservationUserListFragment target, Object source) {
    return new ReservationUserListFragmentUnbinder<>(target, finder, source);
  }
}
