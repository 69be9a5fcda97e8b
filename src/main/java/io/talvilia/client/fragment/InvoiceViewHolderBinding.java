package io.talvilia.client.fragment;

import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

/**
 * Binds an invoice row's amount, status, dates, serial number, note and expiry views.
 */
public class InvoiceViewHolderBinding<T extends InvoiceListFragment.InvoiceViewHolder> implements Unbinder {
  protected T target;

  public InvoiceViewHolderBinding(T target, butterknife.a.c_2 finder, Object source) {
    this.target = target;

    target.tvUnpaidAmount = finder.a(source, R.id.tv_unpaid_amount, "field 'tvUnpaidAmount'", TextView.class);
    target.tvStatus = finder.a(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDueDate = finder.a(source, R.id.tv_due_date, "field 'tvDueDate'", TextView.class);
    target.tvSerialNumber = finder.a(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvNote = finder.a(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvExpire = finder.a(source, R.id.tv_expire, "field 'tvExpire'", TextView.class);
  }
}
