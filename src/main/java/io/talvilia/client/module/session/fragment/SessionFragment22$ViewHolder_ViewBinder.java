/*
 * Butter Knife view binder for the session fragment's list-row holder: bind passes the target
 * holder, finder and source to a new ViewHolderBinding and returns it as the Unbinder.
 */
package io.talvilia.client.module.session.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SessionFragment22$ViewHolder_ViewBinder
  implements ViewBinder<SessionFragment22.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, SessionFragment22.ViewHolder target, Object source)
  {
    return new ViewHolderBinding<>(target, finder, source);
  }
}
