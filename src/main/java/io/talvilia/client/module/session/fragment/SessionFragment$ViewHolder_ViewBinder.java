/*
 * ButterKnife view binder for SessionFragment.ViewHolder: bind hands the target, finder and source
 * to a new SessionViewHolderUnbinder and returns it as the Unbinder.
 */
package io.talvilia.client.module.session.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SessionFragment$ViewHolder_ViewBinder implements ViewBinder<SessionFragment.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SessionFragment.ViewHolder target, Object source) {
    return new SessionViewHolderUnbinder<>(target, finder, source);
  }
}
