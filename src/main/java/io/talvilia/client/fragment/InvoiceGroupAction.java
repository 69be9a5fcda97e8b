/*
 * Puts each invoice into the fragment's invoiceGroups map under its month section key, creating
 * the list the first time a section appears.
 */
package io.talvilia.client.fragment;

import io.talvilia.client.model.InvoiceModel;

import java.util.ArrayList;
import java.util.List;

class InvoiceGroupAction implements rx.functions.Action1<InvoiceModel> {
  final InvoiceListSubscriber subscriber;

  InvoiceGroupAction(InvoiceListSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override public void call(InvoiceModel invoice) {
    String section = invoice.getMonthSection();
    List<InvoiceModel> invoices;
    if (subscriber.fragment.invoiceGroups.containsKey(section)) {
      invoices = subscriber.fragment.invoiceGroups.get(section);
    } else {
      invoices = new ArrayList<InvoiceModel>();
      subscriber.fragment.invoiceGroups.put(section, invoices);
    }
    // InvoiceListSubscriber feeds invoices in newest-first order, so each section's list keeps
    // that order; an invoice passed twice is added twice.
    invoices.add(invoice);
  }
}
