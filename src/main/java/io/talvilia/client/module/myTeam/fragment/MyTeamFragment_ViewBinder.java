/*
 * ViewBinder for MyTeamFragment targets. bind does no lookups; it returns a new
 * MyTeamFragmentUnbinder, which fills the fragment's view fields.
 */
package io.talvilia.client.module.myTeam.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTeamFragment_ViewBinder implements ViewBinder<MyTeamFragment> {
  @Override public Unbinder bind(Finder finder, MyTeamFragment target,
      Object source) {
    return new MyTeamFragmentUnbinder<>(target, finder, source);
  }
}
