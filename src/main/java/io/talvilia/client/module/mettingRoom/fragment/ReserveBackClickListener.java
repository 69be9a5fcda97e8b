/*
 * Forwards a debounced tap on the reserve screen's week/month button to the fragment's back().
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;

class ReserveBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    final MeetingRoomReserveBinder binder;
    final MeetingRoomReserveFragment fragment;

    ReserveBackClickListener(MeetingRoomReserveBinder binder, MeetingRoomReserveFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.back();
    }
}
