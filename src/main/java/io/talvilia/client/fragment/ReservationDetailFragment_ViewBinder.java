/*
 * Connects Butter Knife view binding to ReservationDetailFragment: bind passes the fragment,
 * finder and source to a new ReservationDetailFragmentUnbinder and returns it.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;

@SuppressWarnings("ALL")
public final class ReservationDetailFragment_ViewBinder implements butterknife.internal.ViewBinder<ReservationDetailFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, ReservationDetailFragment target, Object source) {
    return new ReservationDetailFragmentUnbinder<>(target, finder, source);
  }
}
