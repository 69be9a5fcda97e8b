package io.talvilia.client.module.serviceProvider.fragment;

import io.talvilia.client.model.OrderModel;

class CancelOrderSubscriber extends f.o<OrderModel> {
    final CancelOrderClickListener listener;

    CancelOrderSubscriber(CancelOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void p_() {
        SerivceOrderFragment.needsRefresh = true;
        listener.subscriber.fragment.getActivity().finish();
    }

    @Override
    public void a(Throwable e) {
    }

    @Override
    public void a(OrderModel order) {

    }
}
