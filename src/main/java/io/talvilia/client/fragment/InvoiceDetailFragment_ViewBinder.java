/*
 * When ButterKnife binds an InvoiceDetailFragment, returns a new InvoiceDetailFragmentBinding made
 * from the target, finder and source, serving as its Unbinder.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceDetailFragment_ViewBinder implements ViewBinder<InvoiceDetailFragment> {
    @Override public Unbinder bind(Finder finder, InvoiceDetailFragment target, Object source) {
        return new InvoiceDetailFragmentBinding<>(target, finder, source);
    }
}
