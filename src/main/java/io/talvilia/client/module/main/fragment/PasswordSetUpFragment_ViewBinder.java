/*
 * ButterKnife's binding hook for PasswordSetUpFragment: it returns a
 * PasswordSetUpFragmentUnbinder, whose constructor fills the view fields and wires the row's
 * click.
 */
package io.talvilia.client.module.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PasswordSetUpFragment_ViewBinder implements ViewBinder<PasswordSetUpFragment> {
  @Override
  public Unbinder bind(Finder finder,
      PasswordSetUpFragment target, Object source) {
    return new PasswordSetUpFragmentUnbinder<>(target, finder, source);
  }
}
