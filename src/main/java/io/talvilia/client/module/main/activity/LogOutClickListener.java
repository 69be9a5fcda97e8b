/*
 * Butter Knife click handler for the splash screen's log-out view. The debouncing base class
 * filters rapid repeat clicks, and each accepted click calls SplashActivity.logOut.
 */
package io.talvilia.client.module.main.activity;

import android.view.View;

class LogOutClickListener extends butterknife.internal.DebouncingOnClickListener {
  final SplashBinding binder;
  final SplashActivity activity;

  LogOutClickListener(SplashBinding binder, SplashActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.logOut(view);
  }
}
