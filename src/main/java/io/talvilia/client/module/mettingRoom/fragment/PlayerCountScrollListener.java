/*
 * Keeps exactly one player count cell highlighted while the list scrolls.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.support.v7.widget.RecyclerView;

class PlayerCountScrollListener extends RecyclerView.OnScrollListener {
  final MeetingRoomSearchFragment fragment;

  PlayerCountScrollListener(MeetingRoomSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // Every visible child is deselected first, so only one highlight remains after each scroll
    // step.
    for (int i = 0; i < recyclerView.getChildCount(); i++) {
      recyclerView.getChildAt(i).setSelected(false);
    }
    // Index 3 is the fourth attached child. At the top of the list, after the adapter's three
    // blank cells, that is the cell labelled 1. This needs at least four attached children.
    recyclerView.getChildAt(3).setSelected(true);
  }
}
