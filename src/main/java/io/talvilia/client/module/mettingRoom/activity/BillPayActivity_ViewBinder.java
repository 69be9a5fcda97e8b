/*
 * Butter Knife entry that binds BillPayActivity by returning a new BillPayActivityBinding built
 * from the target, finder and source.
 */
package io.talvilia.client.module.mettingRoom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillPayActivity_ViewBinder implements ViewBinder<BillPayActivity> {
  @Override
  public Unbinder bind(final Finder finder, final BillPayActivity target, Object source) {
    return new BillPayActivityBinding<>(target, finder, source);
  }
}
