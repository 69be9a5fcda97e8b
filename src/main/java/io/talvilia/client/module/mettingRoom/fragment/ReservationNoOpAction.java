/*
 * Action that accepts a reservation and does nothing with it, for places where an Action1 is
 * required but no effect is wanted.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.model.ReservationModel;

import rx.functions.Action1;

class ReservationNoOpAction implements Action1<ReservationModel> {
  final MeetingRoomSearchFragment fragment;

  ReservationNoOpAction(MeetingRoomSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(ReservationModel reservationModel) {

  }
}
