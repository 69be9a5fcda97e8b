/*
 * Time range row listener that forwards debounced clicks to the search fragment's onTimeSelected.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeRangeClickListener extends DebouncingOnClickListener {
  /**
   * Kept alongside the fragment and not read by doClick.
   */
  final MeetingRoomSearchFragmentBinding binding;
  final MeetingRoomSearchFragment fragment;

  TimeRangeClickListener(MeetingRoomSearchFragmentBinding binding, MeetingRoomSearchFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onTimeSelected(view);
  }
}
