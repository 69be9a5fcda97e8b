/*
 * Drives paging of the searched room list. Each load-more event advances the fragment's page by
 * one and asks it to load rooms. A pull-to-refresh only logs.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.util.Log;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class RoomListRefreshLoadMoreListener implements XRecyclerView.LoadingListener {
    final SearchedRoomListFragment fragment;

    RoomListRefreshLoadMoreListener(SearchedRoomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Log.e("=======", "onRefresh");
    }

    @Override
    public void onLoadMore() {
        // Incremented before loadRooms so the request uses the next page; e.g. page 1 becomes 2.
        this.fragment.page++;
        this.fragment.loadRooms();
        Log.e("=======", "onLoadMore");
    }
}
