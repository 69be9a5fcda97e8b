/*
 * Forwards a debounced tap on the order screen's submit button to the fragment's
 * onSubmitOrderButtonClicked with the tapped view.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;

class SubmitOrderClickListener extends butterknife.internal.DebouncingOnClickListener {
    final OrderDetailBinder binder;
    final OrderDetailFragment fragment;

    SubmitOrderClickListener(OrderDetailBinder binder, OrderDetailFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onSubmitOrderButtonClicked(view);
    }
}
