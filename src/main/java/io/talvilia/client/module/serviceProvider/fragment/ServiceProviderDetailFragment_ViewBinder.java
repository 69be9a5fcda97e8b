/*
 * Butter Knife ViewBinder for ServiceProviderDetailFragment that hands the target, finder and
 * source to ServiceProviderDetailViewBinder.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceProviderDetailFragment_ViewBinder implements ViewBinder<ServiceProviderDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, ServiceProviderDetailFragment target, Object source) {
    // That delegate is returned as the Unbinder for this fragment.
    return new ServiceProviderDetailViewBinder<>(target, finder, source);
  }
}
