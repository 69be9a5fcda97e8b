package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.model.ReservationModel;

import f.c.b_2;

class ReservationNoOpAction implements b_2<ReservationModel> {
  final MeetingRoomSearchFragment fragment;

  ReservationNoOpAction(MeetingRoomSearchFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Does nothing with each reservation.
   */
  @Override public void a(ReservationModel reservationModel) {

  }
}
