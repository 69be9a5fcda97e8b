package io.talvilia.client.module.integral.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point for MyIntegralActivity: bind builds a MyIntegralActivityBinder for the
 * target and source and returns it as the Unbinder.
 */
public final class MyIntegralActivity_ViewBinder implements ViewBinder<MyIntegralActivity> {
  @Override
  public Unbinder bind(Finder finder, MyIntegralActivity target,
      Object source) {
    return new MyIntegralActivityBinder<>(target, finder, source);
  }
}
