/*
 * Forwards a debounced tap on the sex row, wired by MyInfoActivityBinding, to
 * MyInfoActivity.onClickSex, keeping the binding beside the activity.
 */
package io.talvilia.client.module.my.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SexClickListener extends DebouncingOnClickListener {
 final MyInfoActivityBinding binder;
 final MyInfoActivity activity;

 SexClickListener(MyInfoActivityBinding binder, MyInfoActivity activity) {
  super();
  this.binder = binder;
  this.activity = activity;
 }

 @Override
 public void doClick(View view) {
  this.activity.onClickSex();
 }
}
