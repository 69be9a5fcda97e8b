/*
 * Butter Knife ViewBinder for a service row's ViewHolder; it passes the target, finder and source
 * to ServiceProviderDetailHolderViewBinder, which is returned as the Unbinder.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceProviderDetailFragment$ViewHolder_ViewBinder implements ViewBinder<ServiceProviderDetailFragment.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ServiceProviderDetailFragment.ViewHolder target, Object source) {
    return new ServiceProviderDetailHolderViewBinder<>(target, finder, source);
  }
}
