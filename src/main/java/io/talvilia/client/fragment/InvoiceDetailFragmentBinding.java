/*
 * Butter Knife binding that fills the invoice detail fragment's view fields: the toolbar, the
 * invoice text fields, the payment button, the line item container and the pay area are each
 * looked up by resource id and cast to the declared type. All sixteen lookups are required, so a
 * layout missing any one id makes the constructor fail before the fragment can use the views.
 * unbind sets only this binding's target to null.
 */
package io.talvilia.client.fragment;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class InvoiceDetailFragmentBinding<T extends InvoiceDetailFragment> implements Unbinder {
  protected T target;

  public InvoiceDetailFragmentBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // The toolbar is bound as a RelativeLayout, so the layout must use that type or a subclass at
    // this id.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvSerialNumber = finder.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvCreatedAt = finder.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
    target.tvDueDate = finder.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tvDueDate'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvContractNumber = finder.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'tvContractNumber'", TextView.class);
    // tv_total_amount_2 is a separate view from tv_total_amount below, and each is bound to its
    // own field.
    target.tvTotalAmount2 = finder.findRequiredViewAsType(source, R.id.tv_total_amount_2, "field 'tvTotalAmount2'", TextView.class);
    // Typed as Button, so the view at payment_button must be a Button or a subclass.
    target.paymentButton = finder.findRequiredViewAsType(source, R.id.payment_button, "field 'paymentButton'", Button.class);
    target.tvTotalAmount = finder.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvPaidAmount = finder.findRequiredViewAsType(source, R.id.tv_paid_amount, "field 'tvPaidAmount'", TextView.class);
    target.tvSurplusAmount = finder.findRequiredViewAsType(source, R.id.tv_surplus_amount, "field 'tvSurplusAmount'", TextView.class);
    target.llLineItemContainer = finder.findRequiredViewAsType(source, R.id.ll_line_item_container, "field 'llLineItemContainer'", LinearLayout.class);
    target.linearLayout = finder.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.tvUnpaidAmount = finder.findRequiredViewAsType(source, R.id.tv_unpaid_amount, "field 'tvUnpaidAmount'", TextView.class);
    target.tv_expire = finder.findRequiredViewAsType(source, R.id.tv_expire, "field 'tv_expire'", TextView.class);
    target.ll_pay = finder.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The fragment's view fields stay set after unbind; only the binding forgets the fragment.
    target = null;
  }
}
