/*
 * Connects ButterKnife to SelectBranchFragment: bind passes the target, finder and source to a new
 * SelectBranchFragmentUnbinder and returns it.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectBranchFragment_ViewBinder implements ViewBinder<SelectBranchFragment> {
  @Override
  public Unbinder bind(Finder finder, SelectBranchFragment target, Object source) {
    return new SelectBranchFragmentUnbinder<>(target, finder, source);
  }
}
