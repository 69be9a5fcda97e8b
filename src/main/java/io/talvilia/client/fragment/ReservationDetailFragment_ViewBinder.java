package io.talvilia.client.fragment;

import butterknife.Unbinder;

@SuppressWarnings("ALL")
public final class ReservationDetailFragment_ViewBinder implements butterknife.a.g<ReservationDetailFragment> {
  @Override
  public Unbinder a(butterknife.a.c_2 finder, ReservationDetailFragment target, Object source) {
    return new ReservationDetailFragmentUnbinder<>(target, finder, source);
  }
}
