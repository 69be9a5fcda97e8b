package io.talvilia.client.module.mettingRoom.fragment;

import android.util.Log;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Pull-to-refresh only logs; load-more moves on one page and runs the search again.
 */
class RoomListRefreshLoadMoreListener implements XRecyclerView.a_2 {
    final SearchedRoomListFragment fragment;

    RoomListRefreshLoadMoreListener(SearchedRoomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        Log.e("=======", "onRefresh");
    }

    @Override
    public void b() {
        // The page must be advanced before the search, which uses it.
        this.fragment.page++;
        this.fragment.searchMeetingRooms();
        Log.e("=======", "onLoadMore");
    }
}
