/*
 * Reserve button listener that forwards debounced clicks to the row holder's
 * onButtonReserveClicked.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * DebouncingOnClickListener calls doClick only for the first click until its reset runs, which
 * absorbs rapid double taps.
 */
class ReserveButtonClickListener2 extends DebouncingOnClickListener {
  final MeetingRoomViewHolderBinding binding;
  final MeetingRoomSearchFragment.MeetingRoomViewHolder holder;

  ReserveButtonClickListener2(MeetingRoomViewHolderBinding binding, MeetingRoomSearchFragment.MeetingRoomViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    this.holder.onButtonReserveClicked(view);
  }
}
