/*
 * Starts payment for the invoice shown in the detail fragment, taking credits and points from the
 * first line item only, and reports the click to analytics.
 */
package io.talvilia.client.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import io.talvilia.client.bean.MobclickManager;
import io.talvilia.client.model.InvoiceModel;

import java.util.List;

class PayClickListener implements View.OnClickListener {
  final InvoiceDetailFragment fragment;

  PayClickListener(InvoiceDetailFragment fragment) {
    this.fragment = fragment;
  }

  @TargetApi(Build.VERSION_CODES.KITKAT) @Override public void onClick(View v) {
    double credits = 0;
    double points = 0;
    List<InvoiceModel.LineItemModel> itemModels = fragment.invoice.line_items;
    // With no line items, or a null first item, both amounts stay 0. If the first item has
    // total_credits 5 and the second has 2, only 5 is sent.
    if (itemModels != null && itemModels.size() > 0) {
      InvoiceModel.LineItemModel model = itemModels.get(0);
      if (model != null) {
        credits = model.total_credits;
        points = model.total_points;
      }
    }
    fragment.requestPayment(fragment.invoice.id, fragment.invoice.serial_number, credits, points);
    MobclickManager.billPay(fragment.getActivity());
  }
}
