/*
 * Row holder for a later reservation; a click forwards the view, the id of reservation3 and the
 * base holder's reservation to MyReserveFragment.onReservationItemClicked. LaterReservationAdder
 * passes one object for both, so the id matches the reservation.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;

import io.talvilia.client.holder.ReservationViewHolder;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.module.mettingRoom.activity.MeetingRoomActivity;

class LaterReservationViewHolder extends ReservationViewHolder {
  final LaterReservationAdder parent;
  final ReservationModel reservation3;

  LaterReservationViewHolder(LaterReservationAdder parent, ReservationModel reservation, View rootView,
                             MeetingRoomActivity activity, ReservationModel reservation3) {
    super(reservation, rootView, activity);
    this.parent = parent;
    this.reservation3 = reservation3;
  }

  @Override
  public void onClick(View v) {
    parent.fragment.onReservationItemClicked(v, reservation3.id, reservation);
  }
}
