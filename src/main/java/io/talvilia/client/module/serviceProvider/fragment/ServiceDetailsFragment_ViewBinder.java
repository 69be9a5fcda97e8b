/*
 * Butter Knife ViewBinder for ServiceDetailsFragment that hands the target, finder and source to
 * ServiceDetailsViewBinder.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceDetailsFragment_ViewBinder implements ViewBinder<ServiceDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, ServiceDetailsFragment target, Object source) {
    // That delegate is returned as the Unbinder for this fragment.
    return new ServiceDetailsViewBinder<>(target, finder, source);
  }
}
