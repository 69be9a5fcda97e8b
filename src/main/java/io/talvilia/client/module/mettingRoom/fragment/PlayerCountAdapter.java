/*
 * Supplies an effectively endless list of player count cells. The first three positions are blank
 * spacers and the rest count upward from 1. Each cell stores its count in the view holder so a
 * selection can read it back.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.talvilia.client.R;

class PlayerCountAdapter extends RecyclerView.Adapter {
  final MeetingRoomSearchFragment fragment;

  PlayerCountAdapter(MeetingRoomSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_count_item, parent, false);
    // PlayerCountViewHolder is an inner class of the fragment, so it is created through the
    // fragment instance.
    return fragment.new PlayerCountViewHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MeetingRoomSearchFragment.PlayerCountViewHolder countView = (MeetingRoomSearchFragment.PlayerCountViewHolder)holder;
    // Holders are recycled, so a highlight left from an earlier position is cleared before
    // rebinding.
    countView.label.setSelected(false);
    // Example: positions 0 to 2 show no text with playerCount 1 to 3; position 3 shows "1" with
    // playerCount 1, and position 10 shows "8" with playerCount 8.
    if (position < 3) {
      countView.label.setText("");
      countView.playerCount = position + 1;
    } else {
      countView.label.setText(String.valueOf(position - 2));
      countView.playerCount = position - 2;
    }
  }

  @Override public int getItemCount() {
    // Integer.MAX_VALUE makes the list scroll with no practical end.
    return Integer.MAX_VALUE;
  }
}
