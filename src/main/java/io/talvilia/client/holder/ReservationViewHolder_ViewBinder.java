/*
 * Binds a ReservationViewHolder: each bind call creates an unbinder, which fills the holder's view
 * fields immediately.
 */
package io.talvilia.client.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReservationViewHolder_ViewBinder implements ViewBinder<ReservationViewHolder> {
    @Override public Unbinder bind(Finder finder, ReservationViewHolder target, Object source) {
        return new ReservationViewHolderUnbinder<>(target, finder, source);
    }
}
