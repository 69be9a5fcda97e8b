package io.talvilia.client.fragment;

import android.util.Log;

import io.talvilia.client.model.InvoiceModel;

/**
 * Invoice detail stream whose result is dropped; only errors are logged.
 */
class InvoiceDetailSilentSubscriber extends f.o<InvoiceModel> {
  final InvoiceDetailFragment fragment;

  InvoiceDetailSilentSubscriber(InvoiceDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void p_() {
  }

  @Override public void a(Throwable t) {
    Log.e("------------", "onError" + t);
  }

  @Override public void a(InvoiceModel invoiceModel) {
  }
}
