package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;

import butterknife.a.a_2;

/**
 * Sends taps on the time-range container to the fragment.
 */
class TimeRangeClickListener extends a_2 {
  final MeetingRoomSearchFragmentBinding binding;
  final MeetingRoomSearchFragment fragment;

  TimeRangeClickListener(MeetingRoomSearchFragmentBinding binding, MeetingRoomSearchFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void a(View view) {
    // Receives the clicked container view itself.
    fragment.onTimeSelected(view);
  }
}
