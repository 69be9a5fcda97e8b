package io.talvilia.client.fragment;

import android.util.Log;

import f.g_2;

import io.talvilia.client.model.InvoiceResult;

import java.util.Collections;

/**
 * Appends fetched invoices, sorts newest first, groups them by month section, then refreshes the
 * list.
 */
class InvoiceListSubscriber extends f.o<InvoiceResult> {
  final InvoiceListFragment fragment;

  InvoiceListSubscriber(InvoiceListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void p_() {
    fragment.dismissLoading();
  }

  @Override public void a(Throwable t) {
    t.printStackTrace();
    Log.e("mInvoices", "  -eee-  " + t);
    fragment.dismissLoading();
  }

  @Override public void a(InvoiceResult invoiceResult) {
    fragment.invoiceResult = invoiceResult;
    fragment.dismissLoading();
    if (fragment.invoiceResult != null && fragment.invoiceResult.invoices != null) {
      // Adds to the existing list without clearing, so reloading adds duplicate entries.
      fragment.invoices.addAll(fragment.invoiceResult.invoices);
    }

    Collections.sort(fragment.invoices, new InvoiceDateComparator(this));
    // Grouping runs after sorting, so each month's list keeps newest-first order.
    g_2.a(fragment.invoices).a(new InvoiceGroupAction(this));
    fragment.adapter.e();
  }
}
