/*
 * Click handler for the bind button on the lock list screen. Each tap the debouncing base class
 * lets through calls the activity's OnClickBindBtn.
 */
package io.talvilia.client.module.bindCard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindBtnClickListener extends DebouncingOnClickListener {
  final BindCardLocklistsActivityBinder binder;
  final BindCardLocklistsActivity activity;
  BindBtnClickListener(final BindCardLocklistsActivityBinder binder, final BindCardLocklistsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.OnClickBindBtn();
  }
}
