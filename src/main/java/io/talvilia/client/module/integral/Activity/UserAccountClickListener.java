/*
 * Debounced click handler for the user-account row of BuyIntegralActivity; a tap just calls
 * onClickUserAccount on the activity it was built with.
 */
package io.talvilia.client.module.integral.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserAccountClickListener extends DebouncingOnClickListener {
  final BuyIntegralActivityBinder binder;

  final BuyIntegralActivity activity;

  UserAccountClickListener(BuyIntegralActivityBinder binder,
      BuyIntegralActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickUserAccount();
  }
}
