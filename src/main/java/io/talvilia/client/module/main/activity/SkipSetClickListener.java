/*
 * Butter Knife click handler for the splash screen's skip view. The debouncing base class filters
 * rapid repeat clicks, and each accepted click calls SplashActivity.skipSet.
 */
package io.talvilia.client.module.main.activity;

import android.view.View;

class SkipSetClickListener extends butterknife.internal.DebouncingOnClickListener {
  final SplashBinding binder;
  final SplashActivity activity;

  SkipSetClickListener(SplashBinding binder, SplashActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.skipSet(view);
  }
}
