/*
 * Cancels the order shown on a service-details screen. On click it sends cancelServiceRequest with
 * the id of the order held by the subscriber's fragment. The call runs on the IO scheduler and its
 * result reaches a CancelOrderSubscriber on the main thread.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.view.View;

import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;

class CancelOrderClickListener implements View.OnClickListener {
    final ServiceDetailsSubscriber subscriber;

    CancelOrderClickListener(ServiceDetailsSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(View v) {
        // The order id is read at click time, so it is whatever order the fragment holds when the
        // button is tapped.
        ApiClient.createRxService(ApiService.class)
                .cancelServiceRequest(subscriber.fragment.order.id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CancelOrderSubscriber(this));
    }
}
