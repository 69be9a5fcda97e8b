/*
 * Rx filter that keeps only reservations whose state equals "reserved"; a null state throws a
 * NullPointerException inside the stream.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.model.ReservationModel;

import rx.functions.Func1;

class ReservedStateFilter implements Func1<ReservationModel, Boolean> {
  final MyReserveFragment fragment;

  ReservedStateFilter(MyReserveFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Boolean call(ReservationModel r) {
    return r.state.equals("reserved");
  }
}
