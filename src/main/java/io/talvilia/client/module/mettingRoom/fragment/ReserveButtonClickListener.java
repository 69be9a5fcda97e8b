/*
 * Passes a debounced reserve button tap in a search result row to that row's holder, so each row
 * answers for its own room.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;

class ReserveButtonClickListener extends butterknife.internal.DebouncingOnClickListener {
    final SearchedRoomListFragment.MeetingRoomViewHolder holder;
    final MeetingRoomViewHolderBinder binder;

    ReserveButtonClickListener(MeetingRoomViewHolderBinder binder, SearchedRoomListFragment.MeetingRoomViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onButtonReserveClicked(view);
    }
}
