/*
 * Butter Knife view binder for MyTeamEditActivity; bind returns a MyTeamEditActivityUnbinder built
 * from the target, finder and source.
 */
package io.talvilia.client.module.myTeam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTeamEditActivity_ViewBinder
  implements ViewBinder<MyTeamEditActivity>
{
  @Override
  public Unbinder bind(final Finder finder, final MyTeamEditActivity target, Object source)
  {
    return new MyTeamEditActivityUnbinder<>(target, finder, source);
  }
}
