/*
 * Butter Knife entry point for BuyIntegralActivity: bind builds a BuyIntegralActivityBinder for
 * the target and source and returns it as the Unbinder.
 */
package io.talvilia.client.module.integral.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyIntegralActivity_ViewBinder implements ViewBinder<BuyIntegralActivity> {
  @Override
  public Unbinder bind(Finder finder, BuyIntegralActivity target,
      Object source) {
    return new BuyIntegralActivityBinder<>(target, finder, source);
  }
}
