/*
 * Click handler for one purchase row: it forwards the item captured at bind time to the adapter's
 * listener, reading that listener on each tap and skipping the call when it is null.
 */
package io.talvilia.client.module.integral.adapter;

import android.view.View;

import io.talvilia.client.bean.BuyIntegral;

class BuyIntegralClickListener implements View.OnClickListener {
  final BuyIntegralAdapter adapter;

  final BuyIntegral integral;

  BuyIntegralClickListener(BuyIntegralAdapter adapter, BuyIntegral integral) {
    this.adapter = adapter;
    this.integral = integral;
  }

  @Override
  public void onClick(View v) {
    if (adapter.listener!=null) {
      adapter.listener.onIntegralBought(integral);
    }
  }
}
