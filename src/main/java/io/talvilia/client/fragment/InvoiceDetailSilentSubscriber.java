/*
 * Subscriber for an invoice request whose result is not used: values and completion are ignored,
 * and an error is only written to the log, with no message shown to the user.
 */
package io.talvilia.client.fragment;

import android.util.Log;

import io.talvilia.client.model.InvoiceModel;

class InvoiceDetailSilentSubscriber extends rx.Subscriber<InvoiceModel> {
  final InvoiceDetailFragment fragment;

  InvoiceDetailSilentSubscriber(InvoiceDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable t) {
    Log.e("------------", "onError" + t);
  }

  @Override public void onNext(InvoiceModel invoiceModel) {
  }
}
