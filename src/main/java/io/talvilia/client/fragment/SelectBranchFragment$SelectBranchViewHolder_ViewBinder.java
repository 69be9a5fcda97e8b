/*
 * Connects ButterKnife to SelectBranchFragment.SelectBranchViewHolder: bind passes the holder,
 * finder and source to a new SelectBranchViewHolderUnbinder and returns it as the Unbinder.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectBranchFragment$SelectBranchViewHolder_ViewBinder implements ViewBinder<SelectBranchFragment.SelectBranchViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectBranchFragment.SelectBranchViewHolder target, Object source) {
    return new SelectBranchViewHolderUnbinder<>(target, finder, source);
  }
}
