/*
 * Finishes a cancellation once the request completes: it sets SerivceOrderFragment.needsRefresh
 * and closes the details activity. Emitted orders and errors are ignored, so after a failed cancel
 * the screen stays open.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import io.talvilia.client.model.OrderModel;

class CancelOrderSubscriber extends rx.Subscriber<OrderModel> {
    final CancelOrderClickListener listener;

    CancelOrderSubscriber(CancelOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        SerivceOrderFragment.needsRefresh = true;
        listener.subscriber.fragment.getActivity().finish();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(OrderModel order) {

    }
}
