/*
 * Passes a debounced click through to MyActivity.onClickSet, holding a MyActivityUnbinder
 * reference alongside the target activity instance.
 */
package io.talvilia.client.module.my.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetClickListener extends DebouncingOnClickListener {
 final MyActivityUnbinder binder;
 final MyActivity activity;

 SetClickListener(MyActivityUnbinder binder, MyActivity activity) {
  super();
  this.binder = binder;
  this.activity = activity;
 }

 @Override
 public void doClick(View view) {
  this.activity.onClickSet();
 }
}
