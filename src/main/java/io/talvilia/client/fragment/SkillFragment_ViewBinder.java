/*
 * Connects ButterKnife to SkillFragment: bind passes the target, finder and source to a new
 * SkillFragmentUnbinder and returns it.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkillFragment_ViewBinder implements ViewBinder<SkillFragment> {
  @Override
  public Unbinder bind(Finder finder, SkillFragment target, Object source) {
    return new SkillFragmentUnbinder<>(target, finder, source);
  }
}
