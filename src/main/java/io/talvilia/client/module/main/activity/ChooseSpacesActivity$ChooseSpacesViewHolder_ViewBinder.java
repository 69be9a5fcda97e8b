/*
 * Supplies ButterKnife's ViewBinder for the activity's inner view holder. bind puts the holder,
 * finder and source into a ChooseSpacesViewHolderBinding and returns it as the Unbinder.
 */
package io.talvilia.client.module.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseSpacesActivity$ChooseSpacesViewHolder_ViewBinder
    implements ViewBinder<ChooseSpacesActivity.ChooseSpacesViewHolder> {
  @Override
  public Unbinder bind(Finder finder,final ChooseSpacesActivity.ChooseSpacesViewHolder target, Object source) {
    return new ChooseSpacesViewHolderBinding<>(target, finder, source);
  }
}
