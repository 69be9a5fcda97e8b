/*
 * Supplies ButterKnife's ViewBinder for GuidePageActivity. It returns a GuidePageBinding built
 * from the target, finder and source as the Unbinder.
 */
package io.talvilia.client.module.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuidePageActivity_ViewBinder implements ViewBinder<GuidePageActivity> {
  @Override
  public Unbinder bind(Finder finder,final GuidePageActivity target, Object source) {
    return new GuidePageBinding<>(target, finder, source);
  }
}
