package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.model.ReservationModel;

import f.c.e_2;

/**
 * Lets every reservation pass, so filtering with it keeps the whole list.
 */
class AlwaysTrueReservationFilter implements e_2<ReservationModel, Boolean> {
  final MeetingRoomSearchFragment fragment;

  AlwaysTrueReservationFilter(MeetingRoomSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override public Boolean a(ReservationModel reservation) {
    return true;
  }
}
