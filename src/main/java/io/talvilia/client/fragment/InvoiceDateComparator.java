/*
 * Orders invoices newest first by creation time; InvoiceListSubscriber uses it to sort the invoice
 * list.
 */
package io.talvilia.client.fragment;

import io.talvilia.client.model.InvoiceModel;

import java.util.Comparator;

class InvoiceDateComparator implements Comparator<InvoiceModel> {
  final InvoiceListSubscriber subscriber;

  InvoiceDateComparator(InvoiceListSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override public int compare(InvoiceModel o1, InvoiceModel o2) {
    return compareByCreatedAt(o1, o2);
  }

  public int compareByCreatedAt(InvoiceModel o1, InvoiceModel o2) {
    long firstTime = o1.created_at.getTime();
    long secondTime = o2.created_at.getTime();
    // The larger time sorts earlier, so an invoice at 2000 ms comes before one at 1000 ms. A null
    // created_at throws a NullPointerException on the getTime call above.
    if (firstTime > secondTime) {
      return -1;
    } else if (firstTime < secondTime) {
      return 1;
    } else {
      return 0;
    }
  }
}
