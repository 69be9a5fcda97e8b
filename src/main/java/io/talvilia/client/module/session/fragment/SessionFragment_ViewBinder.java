/*
 * Butter Knife entry point for SessionFragment that returns a new SessionFragmentBinder as the
 * Unbinder for each bind.
 */
package io.talvilia.client.module.session.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SessionFragment_ViewBinder implements ViewBinder<SessionFragment> {
  @Override
  public Unbinder bind(Finder finder, SessionFragment target, Object source) {
    return new SessionFragmentBinder<>(target,finder, source);
  }
}
