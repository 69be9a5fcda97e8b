/*
 * Rx filter that keeps reservations starting on a calendar day after today whose state is not
 * "reserved".
 */
package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.model.ReservationModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.functions.Func1;

class LaterUnreservedFilter implements Func1<ReservationModel, Boolean> {
  final MyReserveFragment fragment;

  LaterUnreservedFilter(MyReserveFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Boolean call(ReservationModel r) {
    Date date = new Date(System.currentTimeMillis());
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    String todayStr = sdf.format(date);
    String dateStr = sdf.format(r.start_at);

    // yyyyMMdd strings sort in date order, so a string comparison works: today before the start
    // day gives a negative result, and the same day gives false.
    return todayStr.compareTo(dateStr) < 0 && !r.state.equals("reserved");
  }
}
