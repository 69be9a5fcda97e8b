/*
 * Supplies the ButterKnife binding for an invoice row holder: bind passes the target, finder and
 * source to a new InvoiceViewHolderBinding and returns it as the Unbinder.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceListFragment$InvoiceViewHolder_ViewBinder implements ViewBinder<InvoiceListFragment.InvoiceViewHolder> {
  @Override
  public Unbinder bind(Finder finder,
      InvoiceListFragment.InvoiceViewHolder target, Object source) {
    return new InvoiceViewHolderBinding<>(target, finder, source);
  }
}
