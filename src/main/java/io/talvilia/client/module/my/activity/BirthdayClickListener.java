/*
 * Forwards a debounced tap on the birthday row, wired by MyInfoActivityBinding, to
 * MyInfoActivity.onClickBirthday, keeping the binding beside the activity.
 */
package io.talvilia.client.module.my.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BirthdayClickListener extends DebouncingOnClickListener {
 final MyInfoActivityBinding binder;
 final MyInfoActivity activity;

 BirthdayClickListener(MyInfoActivityBinding binder, MyInfoActivity activity) {
  super();
  this.binder = binder;
  this.activity = activity;
 }

 @Override
 public void doClick(View view) {
  this.activity.onClickBirthday();
 }
}
