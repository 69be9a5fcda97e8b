/*
 * Row holder for a today reservation; a click calls MyReserveFragment.onReservationItemClicked
 * with the view, the id of reservation2 and the base reservation. TodayReservationAdder passes one
 * object for both, so the id and the reservation agree.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;

import io.talvilia.client.holder.ReservationViewHolder;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.module.mettingRoom.activity.MeetingRoomActivity;

class TodayReservationViewHolder extends ReservationViewHolder {
  final TodayReservationAdder parent;
  final ReservationModel reservation2;

  TodayReservationViewHolder(TodayReservationAdder parent, ReservationModel reservation, View rootView,
                             MeetingRoomActivity activity, ReservationModel reservation2) {
    super(reservation, rootView, activity);
    this.parent = parent;
    this.reservation2 = reservation2;
  }

  @Override
  public void onClick(View v) {
    parent.fragment.onReservationItemClicked(v, reservation2.id, reservation);
  }
}
