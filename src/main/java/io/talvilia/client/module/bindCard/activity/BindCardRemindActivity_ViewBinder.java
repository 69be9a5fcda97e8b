/*
 * Connects ButterKnife to this activity by creating a BindCardRemindActivityBinder from the
 * target, finder and source as the Unbinder.
 */
package io.talvilia.client.module.bindCard.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindCardRemindActivity_ViewBinder implements ViewBinder<BindCardRemindActivity> {
  @Override public Unbinder bind(Finder finder, final BindCardRemindActivity target,
      Object source) {
    return new BindCardRemindActivityBinder<>(target, finder, source);
  }
}
