/*
 * Adds a row for a reservation to the later section and makes that section visible as soon as any
 * row arrives.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.LayoutInflater;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.model.ReservationModel;

import rx.functions.Action1;

class LaterReservationAdder implements Action1<ReservationModel> {
  final MyReserveFragment fragment;

  LaterReservationAdder(MyReserveFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(ReservationModel reservation) {
    // The section is made visible only here, so it becomes visible only once at least one item
    // passes through.
    fragment.mSectionLater.setVisibility(View.VISIBLE);
    View itemView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_reserved_meeting_room, fragment
        .llLaterReservationContainer, false);
    // The same reservation is passed twice: once for the base holder and once as reservation3,
    // whose id the click handler sends.
    new LaterReservationViewHolder(this, reservation, itemView, fragment.activity, reservation);
    fragment.llLaterReservationContainer.addView(itemView);
  }
}
