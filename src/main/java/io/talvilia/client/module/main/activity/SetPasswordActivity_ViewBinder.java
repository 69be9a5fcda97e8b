/*
 * Butter Knife view binder for SetPasswordActivity. Each bind call creates a SetPasswordBinding
 * for the target and source, and that binding is returned as the Unbinder.
 */
package io.talvilia.client.module.main.activity;

import butterknife.Unbinder;

public final class SetPasswordActivity_ViewBinder implements butterknife.internal.ViewBinder<SetPasswordActivity> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, SetPasswordActivity target, Object source) {
    return new SetPasswordBinding<>(target, finder, source);
  }
}
