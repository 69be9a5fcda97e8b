/*
 * Butter Knife view binder for ChooseIndustryActivity; bind delegates to a
 * ChooseIndustryActivityUnbinder built from the target, finder and source.
 */
package io.talvilia.client.module.myTeam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseIndustryActivity_ViewBinder
  implements ViewBinder<ChooseIndustryActivity>
{
  @Override
  public Unbinder bind(final Finder finder, final ChooseIndustryActivity target, Object source)
  {
    return new ChooseIndustryActivityUnbinder<>(target, finder, source);
  }
}
