/*
 * Passes a debounced click through to MyActivity.onClickBuyIntegral, holding a MyActivityUnbinder
 * reference alongside the target activity for its lifetime.
 */
package io.talvilia.client.module.my.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyIntegralClickListener extends DebouncingOnClickListener {
 final MyActivityUnbinder binder;
 final MyActivity activity;

 BuyIntegralClickListener(MyActivityUnbinder binder, MyActivity activity) {
  super();
  this.binder = binder;
  this.activity = activity;
 }

 @Override
 public void doClick(View view) {
  this.activity.onClickBuyIntegral();
 }
}
