/*
 * Loads one invoice into the detail fragment. onNext stores each value, and onCompleted hides
 * loading, binds the stored invoice and renders its line items. An error hides loading, logs it
 * and toasts its text.
 */
package io.talvilia.client.fragment;

import android.util.Log;

import io.talvilia.client.model.InvoiceModel;
import io.talvilia.client.util.ToastUtils;

class InvoiceDetailSubscriber extends rx.Subscriber<InvoiceModel> {
  final InvoiceDetailFragment fragment;

  InvoiceDetailSubscriber(InvoiceDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onCompleted() {
    // Binding waits for completion, so it always uses the last invoice emitted; if none arrived,
    // the fragment's previous invoice is bound.
    fragment.dismissLoading();
    fragment.bindInvoice(fragment.invoice);
    fragment.renderLineItems();
  }

  @Override public void onError(Throwable t) {
    fragment.dismissLoading();
    Log.e("------------", "onError" + t);
    ToastUtils.showInfo(fragment.getActivity(), t.toString());
  }

  @Override public void onNext(InvoiceModel invoiceModel) {
    fragment.invoice = invoiceModel;
  }
}
