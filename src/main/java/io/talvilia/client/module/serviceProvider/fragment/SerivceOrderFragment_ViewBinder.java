/*
 * Butter Knife ViewBinder for SerivceOrderFragment that hands the target, finder and source to
 * ServiceOrderFragmentViewBinder.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SerivceOrderFragment_ViewBinder implements ViewBinder<SerivceOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, SerivceOrderFragment target, Object source) {
    // That delegate is returned as the Unbinder for this fragment.
    return new ServiceOrderFragmentViewBinder<>(target, finder, source);
  }
}
