/*
 * Adds one row per reservation to the today container and makes the today section visible once any
 * row arrives; clicks reach the fragment through TodayReservationViewHolder.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.LayoutInflater;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.model.ReservationModel;

import rx.functions.Action1;

class TodayReservationAdder implements Action1<ReservationModel> {
  final MyReserveFragment fragment;

  TodayReservationAdder(MyReserveFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(ReservationModel reservation) {
    fragment.mSectionToday.setVisibility(View.VISIBLE);
    View itemView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_reserved_meeting_room, fragment
        .llTodayReservationContainer, false);
    // The reservation is passed twice: as the base holder's reservation and as reservation2, whose
    // id the click handler sends.
    new TodayReservationViewHolder(this, reservation, itemView, fragment.activity, reservation);
    fragment.llTodayReservationContainer.addView(itemView);
  }
}
