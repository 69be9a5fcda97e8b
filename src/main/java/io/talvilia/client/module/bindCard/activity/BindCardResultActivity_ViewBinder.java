/*
 * Connects ButterKnife to this activity by creating a BindCardResultActivityBinder from the
 * target, finder and source as the Unbinder.
 */
package io.talvilia.client.module.bindCard.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindCardResultActivity_ViewBinder implements ViewBinder<BindCardResultActivity> {
  @Override public Unbinder bind(Finder finder, final BindCardResultActivity target,
      Object source) {
    return new BindCardResultActivityBinder<>(target, finder, source);
  }
}
