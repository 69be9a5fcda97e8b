/*
 * Debounced click handler for the show-integral text of BuyIntegralActivity; a tap just calls
 * onClickShowintegral on the activity it was built with.
 */
package io.talvilia.client.module.integral.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowIntegralClickListener extends DebouncingOnClickListener {
  final BuyIntegralActivityBinder binder;

  final BuyIntegralActivity activity;

  ShowIntegralClickListener(BuyIntegralActivityBinder binder,
      BuyIntegralActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickShowintegral();
  }
}
