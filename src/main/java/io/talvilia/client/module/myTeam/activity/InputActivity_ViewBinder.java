/*
 * Butter Knife view binder for InputActivity; bind returns an InputActivityUnbinder built from the
 * target, finder and source.
 */
package io.talvilia.client.module.myTeam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InputActivity_ViewBinder
  implements ViewBinder<InputActivity>
{
  @Override
  public Unbinder bind(final Finder finder, final InputActivity target, Object source)
  {
    return new InputActivityUnbinder<>(target, finder, source);
  }
}
