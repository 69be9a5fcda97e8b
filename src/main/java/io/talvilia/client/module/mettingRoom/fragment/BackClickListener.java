/*
 * Forwards a tap on the list screen's week/month button to the fragment's back(), with
 * ButterKnife's debouncing dropping taps that arrive before it re-enables clicks.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;

class BackClickListener extends butterknife.internal.DebouncingOnClickListener {
    final MeetingRoomListBinder binder;
    final MeetingRoomListFragment fragment;

    BackClickListener(MeetingRoomListBinder binder, MeetingRoomListFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.back();
    }
}
