/*
 * Butter Knife view binder for SplashActivity. Each bind call creates a SplashBinding for the
 * target and source, and that binding is returned as the Unbinder.
 */
package io.talvilia.client.module.main.activity;

import butterknife.Unbinder;

public final class SplashActivity_ViewBinder implements butterknife.internal.ViewBinder<SplashActivity> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, SplashActivity target, Object source) {
    return new SplashBinding<>(target, finder, source);
  }
}
