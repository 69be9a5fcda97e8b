/*
 * Connects ButterKnife to this activity: binding creates a BindCardLocklistsActivityBinder from
 * the target, finder and source, which acts as the Unbinder.
 */
package io.talvilia.client.module.bindCard.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindCardLocklistsActivity_ViewBinder implements ViewBinder<BindCardLocklistsActivity> {
  @Override public Unbinder bind(Finder finder, final BindCardLocklistsActivity target,
      Object source) {
    return new BindCardLocklistsActivityBinder<>(target, finder, source);
  }
}
