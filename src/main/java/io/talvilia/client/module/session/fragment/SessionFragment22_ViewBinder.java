/*
 * Butter Knife entry point for SessionFragment22 that returns a new SessionFragmentBinding as the
 * Unbinder for each bind.
 */
package io.talvilia.client.module.session.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SessionFragment22_ViewBinder implements ViewBinder<SessionFragment22> {
  @Override
  public Unbinder bind(Finder finder, SessionFragment22 target, Object source) {
    return new SessionFragmentBinding<>(target,finder, source);
  }
}
