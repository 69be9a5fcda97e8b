/*
 * Receives invoice results for the invoice list fragment. Each result's invoices are appended to
 * the fragment's list. The whole list is then sorted newest first and grouped by month through
 * InvoiceGroupAction, and the adapter is told to redraw. Loading is hidden on every callback.
 */
package io.talvilia.client.fragment;

import android.util.Log;


import io.talvilia.client.model.InvoiceResult;

import java.util.Collections;

class InvoiceListSubscriber extends rx.Subscriber<InvoiceResult> {
  final InvoiceListFragment fragment;

  InvoiceListSubscriber(InvoiceListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onCompleted() {
    fragment.dismissLoading();
  }

  @Override public void onError(Throwable t) {
    t.printStackTrace();
    Log.e("mInvoices", "  -eee-  " + t);
    fragment.dismissLoading();
  }

  @Override public void onNext(InvoiceResult invoiceResult) {
    fragment.invoiceResult = invoiceResult;
    fragment.dismissLoading();
    // A null result or null invoice list still sorts, regroups and refreshes the invoices already
    // held.
    if (fragment.invoiceResult != null && fragment.invoiceResult.invoices != null) {
      fragment.invoices.addAll(fragment.invoiceResult.invoices);
    }

    Collections.sort(fragment.invoices, new InvoiceDateComparator(this));
    // Observable.from emits the list synchronously during subscribe, so the groups are filled
    // before the adapter is notified.
    rx.Observable.from(fragment.invoices).subscribe(new InvoiceGroupAction(this));
    fragment.adapter.notifyDataSetChanged();
  }
}
