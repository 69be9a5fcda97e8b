/*
 * Forwards a tap on a meeting room row's reserve button to the adapter's MeetingRoomListener,
 * passing the room and the row's displayed selection.
 */
package io.talvilia.client.module.mettingRoom.adapter;

import android.view.View;

import io.talvilia.client.model.MeetingRoomModel;

class ReserveClickListener implements View.OnClickListener {
    final MeetingRoomAdapter adapter;
    final MeetingRoomAdapter.MeetingRoomHolder holder;
    final MeetingRoomModel room;

    ReserveClickListener(MeetingRoomAdapter adapter, MeetingRoomAdapter.MeetingRoomHolder holder, MeetingRoomModel room) {
        this.adapter = adapter;
        this.holder = holder;
        this.room = room;
    }


    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // These are the views' current texts, not parsed times. The first holds "start-end"
            // and the second the duration text from updateSelection. Both are empty when nothing
            // is selected.
            String startTime =  holder.startTimeView.getText().toString();
            String endTime = holder.endTimeView.getText().toString();
            adapter.listener.onMeetingRoomSelected(startTime, endTime, room);
        }
    }
}
