/*
 * Receives the meeting rooms for the list screen. On each result it hides the loading indicator,
 * replaces meetingRooms with the new list and refreshes the display. On error it logs and only
 * hides the indicator, leaving the earlier list shown.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.util.Log;

import io.talvilia.client.model.MeetingRoomModel;

import java.util.List;

class MeetingRoomListCallback extends rx.Subscriber<List<MeetingRoomModel>> {
    final MeetingRoomListFragment fragment;

    MeetingRoomListCallback(MeetingRoomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        Log.i(this.fragment.tag, "Load meeting rooms completed");
    }

    @Override
    public void onError(Throwable e) {
        Log.e(this.fragment.tag, "Failed to get meeting rooms");
        this.fragment.dismissLoading();
    }

    @Override
    public void onNext(List<MeetingRoomModel> rooms) {
        this.fragment.dismissLoading();
        // Clearing before adding makes a reload replace the rooms instead of appending to them.
        this.fragment.meetingRooms.clear();
        this.fragment.meetingRooms.addAll(rooms);
        this.fragment.refreshList();
    }
}
