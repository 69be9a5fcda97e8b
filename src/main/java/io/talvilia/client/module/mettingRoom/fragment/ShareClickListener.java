/*
 * Forwards a debounced tap on the success screen's share view to the fragment's share(), passing
 * the tapped view.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;

class ShareClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ReserveSuccessBinder binder;
    final ReserveSuccessFragment fragment;

    ShareClickListener(ReserveSuccessBinder binder, ReserveSuccessFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.share(view);
    }
}
