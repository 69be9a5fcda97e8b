/*
 * Click listener that MyReserveFragmentUnbinder sets on the show-ended button.
 * DebouncingOnClickListener drops rapid repeat clicks, and doClick then calls the fragment's
 * onShowEndedReservationButtonClicked.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowEndedClickListener extends DebouncingOnClickListener {
  final MyReserveFragmentUnbinder unbinder;

  final MyReserveFragment fragment;

  ShowEndedClickListener(MyReserveFragmentUnbinder unbinder, MyReserveFragment fragment) {
    this.unbinder = unbinder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onShowEndedReservationButtonClicked();
  }
}
