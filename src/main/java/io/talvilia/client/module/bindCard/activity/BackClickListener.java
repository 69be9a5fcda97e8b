/*
 * Click handler for the back icon on the bind result screen. Each tap the debouncing base class
 * lets through is passed on to the activity's onClickBack.
 */
package io.talvilia.client.module.bindCard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final BindCardResultActivityBinder binder;
  final BindCardResultActivity activity;
  BackClickListener(final BindCardResultActivityBinder binder, final BindCardResultActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
