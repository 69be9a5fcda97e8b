/*
 * Debounced click handler for the organization-account view of BuyIntegralActivity; a tap just
 * calls onClickOrgAccount on the activity it was built with.
 */
package io.talvilia.client.module.integral.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrgAccountClickListener extends DebouncingOnClickListener {
  final BuyIntegralActivityBinder binder;

  final BuyIntegralActivity activity;

  OrgAccountClickListener(BuyIntegralActivityBinder binder,
      BuyIntegralActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickOrgAccount();
  }
}
