/*
 * Cancels a reservation by sending a delete request for its id off the main thread and handing the
 * result to ReservationCancelSubscriber on the main thread.
 */
package io.talvilia.client.fragment;

import android.text.TextUtils;
import android.view.View;

import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;

class ReservationCancelClickListener implements View.OnClickListener {
    final ReservationDetailFragment fragment;

    ReservationCancelClickListener(ReservationDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String id;
        // A null or empty reservationId falls back to the id of the loaded reservation object.
        if (TextUtils.isEmpty(fragment.reservationId)) {
            id = fragment.reservation.id;
        } else {
            id = fragment.reservationId;
        }
        // Observing on the main thread lets the subscriber finish the activity from its callbacks.
        ApiClient.createRxService(ApiService.class)
                .deleteReservation(id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ReservationCancelSubscriber(this));
    }

}
