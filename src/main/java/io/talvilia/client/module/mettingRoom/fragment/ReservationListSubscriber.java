/*
 * Receives today's reservations and copies them into the search fragment's todayReservations list.
 * The fragment then processes them and redraws.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.model.ReservationModel;

import java.util.List;

class ReservationListSubscriber extends rx.Subscriber<List<ReservationModel>> {
  final MeetingRoomSearchFragment fragment;

  ReservationListSubscriber(MeetingRoomSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
    // On error the list keeps its old contents and nothing is redrawn.
    e.printStackTrace();
  }

  @Override public void onNext(List<ReservationModel> reservations) {
    fragment.todayReservations.clear();
    fragment.todayReservations.addAll(reservations);
    // processReservations runs before refreshTodayReservations, so the redraw sees the processed
    // list.
    fragment.processReservations();
    fragment.refreshTodayReservations();
  }
}
