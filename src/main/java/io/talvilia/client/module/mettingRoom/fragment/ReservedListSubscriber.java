/*
 * Receives the ended-reservation list for MyReserveFragment. It hides the loading indicator,
 * stores the list in endedReservations and redraws that section. On error it prints the stack
 * trace and only hides the loading indicator.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.model.ReservationModel;

import java.util.List;

import rx.Subscriber;

class ReservedListSubscriber extends Subscriber<List<ReservationModel>> {
  final MyReserveFragment fragment;

  ReservedListSubscriber(MyReserveFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
    fragment.dismissLoading();
  }

  @Override
  public void onNext(List<ReservationModel> reservations) {
    fragment.dismissLoading();
    fragment.endedReservations = reservations;
    fragment.refreshEndedReservations();
  }
}
