package io.talvilia.client.module.main.activity;

import butterknife.Unbinder;

/**
 * Binds UserLoginActivity's views and clicks through UserLoginUnbinder.
 */
public final class UserLoginActivity_ViewBinder implements butterknife.a.g<UserLoginActivity> {
  @Override
  public Unbinder a(butterknife.a.c_2 finder, UserLoginActivity target, Object source) {
    return new UserLoginUnbinder<>(target, finder, source);
  }
}
