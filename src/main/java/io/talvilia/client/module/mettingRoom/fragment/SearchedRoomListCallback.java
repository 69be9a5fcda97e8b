/*
 * Appends each page of searched rooms to the fragment's rooms list, notifies the adapter and ends
 * the load-more state.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.model.MeetingRoomModel;
import io.talvilia.client.util.LogUtil;

import java.util.List;

class SearchedRoomListCallback extends rx.Subscriber<List<MeetingRoomModel>> {
    final SearchedRoomListFragment fragment;

    SearchedRoomListCallback(SearchedRoomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        LogUtil.logInfoDefaultTag("");
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.logInfoDefaultTag(e.toString());
        // loadMoreComplete runs on error too, so a failed page doesn't leave the list stuck
        // loading.
        this.fragment.mXRecyclerView.loadMoreComplete();
    }

    @Override
    public void onNext(List<MeetingRoomModel> rooms) {
        // Appends instead of replacing, so earlier pages stay visible.
        this.fragment.rooms.addAll(rooms);
        this.fragment.roomAdapter.notifyDataSetChanged();
        this.fragment.mXRecyclerView.loadMoreComplete();
    }
}
