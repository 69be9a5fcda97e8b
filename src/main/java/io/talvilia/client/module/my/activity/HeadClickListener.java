/*
 * Forwards a debounced tap on the head row, wired by MyInfoActivityBinding, to
 * MyInfoActivity.onClickHead, keeping the binding beside the activity.
 */
package io.talvilia.client.module.my.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeadClickListener extends DebouncingOnClickListener {
 final MyInfoActivityBinding binder;
 final MyInfoActivity activity;

 HeadClickListener(MyInfoActivityBinding binder, MyInfoActivity activity) {
  super();
  this.binder = binder;
  this.activity = activity;
 }

 @Override
 public void doClick(View view) {
  this.activity.onClickHead();
 }
}
