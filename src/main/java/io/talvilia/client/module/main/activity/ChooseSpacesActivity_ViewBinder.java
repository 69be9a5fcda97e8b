/*
 * Supplies ButterKnife's ViewBinder for ChooseSpacesActivity. bind wraps the activity, finder and
 * source in a ChooseSpacesBinding and returns it as the Unbinder.
 */
package io.talvilia.client.module.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseSpacesActivity_ViewBinder implements ViewBinder<ChooseSpacesActivity> {
  @Override
  public Unbinder bind(Finder finder,final ChooseSpacesActivity target, Object source) {
    return new ChooseSpacesBinding<>(target, finder, source);
  }
}
