package io.talvilia.client.module.main.activity;

import butterknife.Unbinder;

/**
 * Binds SplashActivity's views through SplashBinding.
 */
public final class SplashActivity_ViewBinder implements butterknife.a.g<SplashActivity> {
  @Override
  public Unbinder a(butterknife.a.c_2 finder, SplashActivity target, Object source) {
    return new SplashBinding<>(target, finder, source);
  }
}
