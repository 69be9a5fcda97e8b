package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.model.MeetingRoomModel;
import io.talvilia.client.util.LogUtil;

import java.util.List;

/**
 * Appends each page of results and tells the list that loading is done.
 */
class SearchedRoomListCallback extends f.o<List<MeetingRoomModel>> {
    final SearchedRoomListFragment fragment;

    SearchedRoomListCallback(SearchedRoomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void p_() {
        LogUtil.logInfoDefaultTag("");
    }

    @Override
    public void a(Throwable e) {
        LogUtil.logInfoDefaultTag(e.toString());
    }

    @Override
    public void a(List<MeetingRoomModel> rooms) {
        // Appends rather than replaces, because pages arrive one at a time from load-more.
        this.fragment.meetingRooms.addAll(rooms);
        this.fragment.adapter.e();
        this.fragment.mXRecyclerView.s();
    }
}
