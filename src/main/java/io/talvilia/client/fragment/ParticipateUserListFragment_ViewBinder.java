/*
 * Supplies the ButterKnife binding for ParticipateUserListFragment: bind passes the target, finder
 * and source to a new ParticipateUserListFragmentUnbinder and returns it.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParticipateUserListFragment_ViewBinder implements ViewBinder<ParticipateUserListFragment> {
  @Override
  public Unbinder bind(Finder finder,
      ParticipateUserListFragment target, Object source) {
    return new ParticipateUserListFragmentUnbinder<>(target, finder, source);
  }
}
