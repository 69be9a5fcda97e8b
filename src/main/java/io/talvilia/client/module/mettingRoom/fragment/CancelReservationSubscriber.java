/*
 * Handles the result of a reservation delete request started from a ReservationItemHolder. A
 * success marks the meeting room list as stale, and completion reloads the active reservations of
 * the search fragment that owns the holder.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.util.Log;

import io.talvilia.client.model.ReservationModel;

class CancelReservationSubscriber extends rx.Subscriber<ReservationModel> {
  final ReservationItemHolder holder;

  CancelReservationSubscriber(ReservationItemHolder holder) {
    this.holder = holder;
  }

  @Override public void onCompleted() {
    // Rx delivers onCompleted only after a successful stream, so the reload never runs when the
    // delete fails.
    holder.adder.fragment.loadActiveReservations();
  }

  @Override public void onError(Throwable e) {
    // Failure is only logged: nothing is reloaded and the refresh flag stays as it was.
    Log.e("------- e--", "" + e);
  }

  @Override public void onNext(ReservationModel reservation) {
    // Static flag shared across fragment instances, so any MeetingRoomListFragment can see it when
    // it is next checked.
    MeetingRoomListFragment.needsRefresh = true;
  }
}
