/*
 * Butter Knife binding for one invoice list row: it looks up six required text views by id within
 * the given source view and stores them in the view holder, so each row keeps its own references.
 * unbind clears only the binding's target.
 */
package io.talvilia.client.fragment;

import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class InvoiceViewHolderBinding<T extends InvoiceListFragment.InvoiceViewHolder> implements Unbinder {
  protected T target;

  public InvoiceViewHolderBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Several ids are the same as in the detail layout, but each lookup is scoped to this row's
    // source, so only this row's views are found.
    target.tvUnpaidAmount = finder.findRequiredViewAsType(source, R.id.tv_unpaid_amount, "field 'tvUnpaidAmount'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDueDate = finder.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tvDueDate'", TextView.class);
    target.tvSerialNumber = finder.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvNote = finder.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvExpire = finder.findRequiredViewAsType(source, R.id.tv_expire, "field 'tvExpire'", TextView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
