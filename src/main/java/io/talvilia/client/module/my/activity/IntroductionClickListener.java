/*
 * Forwards a debounced tap on the introduction row, wired by MyInfoActivityBinding, to
 * MyInfoActivity.onClickIntroduction, keeping the binding beside the activity instance.
 */
package io.talvilia.client.module.my.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntroductionClickListener extends DebouncingOnClickListener {
 final MyInfoActivityBinding binder;
 final MyInfoActivity activity;

 IntroductionClickListener(MyInfoActivityBinding binder, MyInfoActivity activity) {
  super();
  this.binder = binder;
  this.activity = activity;
 }

 @Override
 public void doClick(View view) {
  this.activity.onClickIntroduction();
 }
}
