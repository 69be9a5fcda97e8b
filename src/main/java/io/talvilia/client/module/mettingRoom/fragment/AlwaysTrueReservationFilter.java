/*
 * Filter function that accepts every reservation: call ignores its argument and always returns
 * true, so an observable filtered through it passes each item unchanged. The fragment it is built
 * with is stored and never read.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.model.ReservationModel;

import rx.functions.Func1;

class AlwaysTrueReservationFilter implements Func1<ReservationModel, Boolean> {
  final MeetingRoomSearchFragment fragment;

  AlwaysTrueReservationFilter(MeetingRoomSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override public Boolean call(ReservationModel reservation) {
    return true;
  }
}
