package io.talvilia.client.module.main.activity;

import butterknife.Unbinder;

/**
 * Binds SetPasswordActivity's views through SetPasswordBinding.
 */
public final class SetPasswordActivity_ViewBinder implements butterknife.a.g<SetPasswordActivity> {
  @Override
  public Unbinder a(butterknife.a.c_2 finder, SetPasswordActivity target, Object source) {
    return new SetPasswordBinding<>(target, finder, source);
  }
}
