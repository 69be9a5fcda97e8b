/*
 * Merges pages of orders into SerivceOrderFragment. Each emitted list is appended to the
 * fragment's orders, after clearing them first when clearBeforeAdd is set, and the adapter is set
 * up again. On completion the list is hidden when no orders remain and the load-more footer is
 * reset. On error only the loading indicator is dismissed.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.util.Log;
import android.view.View;

import io.talvilia.client.model.OrderModel;

import java.util.List;

class OrderListSubscriber extends rx.Subscriber<List<OrderModel>> {
    final SerivceOrderFragment fragment;
    /**
     * True replaces the current orders with the response; false, as used by load-more, appends to
     * them.
     */
    final boolean clearBeforeAdd;

    OrderListSubscriber(SerivceOrderFragment fragment, boolean clearBeforeAdd) {
        this.fragment = fragment;
        this.clearBeforeAdd = clearBeforeAdd;
    }

    @Override
    public void onCompleted() {
        if (fragment.orders.size() > 0){
            fragment.recyclerView.setVisibility(View.VISIBLE);
        }else {
            fragment.recyclerView.setVisibility(View.GONE);
        }
        // Load-more is also ended here, so the footer stops even when onNext was never called.
        fragment.recyclerView.loadMoreComplete();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("", "" + e);
        fragment.dismissLoading();
    }

    @Override
    public void onNext(List<OrderModel> orderModels) {
        fragment.dismissLoading();
        if (clearBeforeAdd) {
            fragment.orders.clear();
        }
        fragment.orders.addAll(orderModels);
        fragment.recyclerView.loadMoreComplete();
        fragment.setupAdapter();
    }
}
