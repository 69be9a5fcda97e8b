/*
 * Row holder for one of today's reservations. A tap on the cancel view sends a delete request, and
 * a tap anywhere else opens the reservation's detail screen. Both paths reach the search fragment
 * through the ReservationViewAdder that created the holder.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.os.Bundle;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.fragment.ReservationDetailFragment;
import io.talvilia.client.holder.ReservationViewHolder;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.mettingRoom.activity.MeetingRoomActivity;

class ReservationItemHolder extends ReservationViewHolder {
  final ReservationViewAdder adder;
  final ReservationModel reservationModel;

  /**
   * ReservationViewAdder passes the same object as both reservation and reservationModel.
   */
  ReservationItemHolder(ReservationViewAdder adder, ReservationModel reservation, View itemView,
      MeetingRoomActivity activity, ReservationModel reservationModel) {
    super(reservation, itemView, activity);
    this.adder = adder;
    this.reservationModel = reservationModel;
  }

  @Override public void onClick(View view) {
    int id = view.getId();
    // Only the view with id cancel deletes; any other view routed to this listener opens the
    // details.
    if (id == R.id.cancel) {
      // The delete request runs on the io scheduler and its callbacks run on the main thread,
      // because CancelReservationSubscriber reloads views.
      ApiClient.createRxService(ApiService.class)
          .deleteReservation(reservationModel.id)
          .subscribeOn(rx.schedulers.Schedulers.io())
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new CancelReservationSubscriber(this));
    } else {
      Bundle bundle = new Bundle();
      // The key is used exactly as spelled; the detail fragment must read the same string.
      bundle.putString("reaervation_id", reservation.id);
      // The detail fragment is hosted in a generic container activity started from the search
      // fragment's activity.
      FragmentContainerActivity.startWithArguments(adder.fragment.getActivity(), ReservationDetailFragment.class, bundle);
    }
  }
}
