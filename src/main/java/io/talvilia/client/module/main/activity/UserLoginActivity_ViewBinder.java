/*
 * Butter Knife view binder for UserLoginActivity. Each bind call creates a UserLoginUnbinder that
 * wires the target's views from the source.
 */
package io.talvilia.client.module.main.activity;

import butterknife.Unbinder;

public final class UserLoginActivity_ViewBinder implements butterknife.internal.ViewBinder<UserLoginActivity> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, UserLoginActivity target, Object source) {
    return new UserLoginUnbinder<>(target, finder, source);
  }
}
