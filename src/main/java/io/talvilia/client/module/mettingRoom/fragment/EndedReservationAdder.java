/*
 * Adds one row per ended reservation to MyReserveFragment's ended-reservation container and binds
 * the row with an EndedReservationViewHolder.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.LayoutInflater;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.model.ReservationModel;

import rx.functions.Action1;

class EndedReservationAdder implements Action1<ReservationModel> {
  final MyReserveFragment fragment;

  EndedReservationAdder(MyReserveFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(ReservationModel reservation) {

    // Inflated with the container as parent but not attached, so the layout params come from the
    // container and addView below attaches the row once.
    View itemView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_reserved_meeting_room, fragment
        .llEndedReservationContainer, false);
    new EndedReservationViewHolder(this, reservation, itemView, fragment.activity);

    fragment.llEndedReservationContainer.addView(itemView);
  }
}
