/*
 * Reacts to a reservation stream from MyReserveFragment. Each emitted item marks
 * MeetingRoomListFragment for refresh and completion reloads all reservations. An error is only
 * logged, so no reload happens in that case.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.util.Log;

import io.talvilia.client.model.ReservationModel;

import rx.Subscriber;

class ReservationCheckSubscriber extends Subscriber<ReservationModel> {
  final MyReserveFragment fragment;

  ReservationCheckSubscriber(MyReserveFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCompleted() {
    fragment.loadAllReservations();
  }

  @Override
  public void onError(Throwable e) {
    Log.e("------- e--", "" + e);
  }

  @Override
  public void onNext(ReservationModel reservationModel) {
    MeetingRoomListFragment.needsRefresh = true;
  }
}
