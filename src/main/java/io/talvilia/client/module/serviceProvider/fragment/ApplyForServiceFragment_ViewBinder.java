/*
 * Butter Knife ViewBinder for ApplyForServiceFragment that hands the target, finder and source to
 * ApplyForServiceViewBinder.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyForServiceFragment_ViewBinder implements ViewBinder<ApplyForServiceFragment> {
  @Override
  public Unbinder bind(Finder finder, ApplyForServiceFragment target, Object source) {
    // That delegate is returned as the Unbinder for this target.
    return new ApplyForServiceViewBinder<>(target, finder, source);
  }
}
