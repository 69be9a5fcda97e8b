/*
 * Connects ButterKnife to this activity by creating a BindCardStateActivityBinder from the target,
 * finder and source as the Unbinder.
 */
package io.talvilia.client.module.bindCard.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindCardStateActivity_ViewBinder implements ViewBinder<BindCardStateActivity> {
  @Override public Unbinder bind(Finder finder, final BindCardStateActivity target,
      Object source) {
    return new BindCardStateActivityBinder<>(target, finder, source);
  }
}
