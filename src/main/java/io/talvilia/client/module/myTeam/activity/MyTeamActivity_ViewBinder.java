/*
 * Butter Knife view binder for MyTeamActivity; bind returns a MyTeamActivityUnbinder built from
 * the target, finder and source.
 */
package io.talvilia.client.module.myTeam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTeamActivity_ViewBinder
  implements ViewBinder<MyTeamActivity>
{
  @Override
  public Unbinder bind(final Finder finder, final MyTeamActivity target, Object source)
  {
    return new MyTeamActivityUnbinder<>(target, finder, source);
  }
}
