/*
 * Supplies the ButterKnife binding for InvoiceListFragment: bind passes the target, finder and
 * source to a new InvoiceListFragmentBinding and returns it as the Unbinder.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceListFragment_ViewBinder implements ViewBinder<InvoiceListFragment> {
  @Override
  public Unbinder bind(Finder finder, InvoiceListFragment target,
      Object source) {
    return new InvoiceListFragmentBinding<>(target, finder, source);
  }
}
