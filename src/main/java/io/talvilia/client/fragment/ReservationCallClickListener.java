/*
 * Forwards taps on the reservation's phone icon to the fragment's onClick; the debouncing base
 * class discards further taps that arrive before clicks are enabled again.
 */
package io.talvilia.client.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReservationCallClickListener extends DebouncingOnClickListener {
    final ReservationDetailFragmentUnbinder binder;
    final ReservationDetailFragment fragment;

    ReservationCallClickListener(ReservationDetailFragmentUnbinder binder, ReservationDetailFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }

}
