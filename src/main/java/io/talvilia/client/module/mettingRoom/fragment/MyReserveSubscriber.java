/*
 * Receives the user's reservation list and copies it into the MyReserveFragment's shared
 * reservations list, then redraws. The loading indicator is dismissed on both success and error.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.model.ReservationModel;

import java.util.List;

class MyReserveSubscriber extends rx.Subscriber<List<ReservationModel>> {
  final MyReserveFragment fragment;

  MyReserveSubscriber(MyReserveFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
    // On error the previous contents of the reservations list are kept.
    e.printStackTrace();
    fragment.dismissLoading();
  }

  @Override public void onNext(List<ReservationModel> reservations) {
    fragment.dismissLoading();
    // Clearing before adding replaces the list in place instead of appending. An empty result
    // leaves the list empty before the refresh.
    fragment.reservations.clear();
    fragment.reservations.addAll(reservations);
    fragment.refreshReservationLists();
  }
}
