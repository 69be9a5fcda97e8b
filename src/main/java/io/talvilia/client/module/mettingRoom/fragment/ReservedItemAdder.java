/*
 * Adds a row for a reservation to the reserved container, reveals the mReservedToday panel and
 * registers the fragment as the row holder's listener.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.LayoutInflater;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.model.ReservationModel;

import rx.functions.Action1;

class ReservedItemAdder implements Action1<ReservationModel> {
  final MyReserveFragment fragment;

  ReservedItemAdder(MyReserveFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(ReservationModel reservation) {
    fragment.mReservedToday.setVisibility(View.VISIBLE);
    View itemView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_reserved_meeting_room, fragment.llReservedReservationContainer, false);
    // The fragment is handed to the holder as its listener, because the holder's own onClick is
    // empty.
    new ReservedItemViewHolder(this, reservation, itemView, fragment.activity).setListener(fragment);
    fragment.llReservedReservationContainer.addView(itemView);
  }
}
