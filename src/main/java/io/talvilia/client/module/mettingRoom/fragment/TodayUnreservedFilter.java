/*
 * Rx filter that keeps reservations whose start_at falls on the current day according to
 * CommonUtils.isSameDay and whose state is not "reserved".
 */
package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.model.ReservationModel;

import java.util.Date;

import rx.functions.Func1;

import io.talvilia.client.util.CommonUtils;

class TodayUnreservedFilter implements Func1<ReservationModel, Boolean> {
  final MyReserveFragment fragment;

  TodayUnreservedFilter(MyReserveFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Boolean call(ReservationModel r) {
    // Both checks must pass, so a reservation in the "reserved" state today is excluded.
    return CommonUtils.isSameDay(new Date(System.currentTimeMillis()), r.start_at)
        && !r.state.equals("reserved");
  }
}
