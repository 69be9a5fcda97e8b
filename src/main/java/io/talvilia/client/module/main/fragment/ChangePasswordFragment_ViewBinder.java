/*
 * ButterKnife's binding hook for ChangePasswordFragment: it returns a
 * ChangePasswordFragmentUnbinder, whose constructor fills the fragment's view fields.
 */
package io.talvilia.client.module.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePasswordFragment_ViewBinder implements ViewBinder<ChangePasswordFragment> {
  @Override
  public Unbinder bind(Finder finder,
      ChangePasswordFragment target, Object source) {
    return new ChangePasswordFragmentUnbinder<>(target, finder, source);
  }
}
