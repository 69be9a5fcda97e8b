/*
 * Click handler for the button with id tv_btn on the bind result screen. Each tap the debouncing
 * base class lets through calls the activity's OnClickBun.
 */
package io.talvilia.client.module.bindCard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReBindClickListener extends DebouncingOnClickListener {
  final BindCardResultActivityBinder binder;
  final BindCardResultActivity activity;
  ReBindClickListener(final BindCardResultActivityBinder binder, final BindCardResultActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.OnClickBun();
  }
}
