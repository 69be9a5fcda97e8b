/*
 * Entry point ButterKnife looks up to bind a ServiceProviderListFragment.ServiceProviderHolder.
 * bind delegates every view lookup to a new ServiceProviderHolderViewBinder and returns it as the
 * Unbinder.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import butterknife.Unbinder;

public final class ServiceProviderListFragment$ServiceProviderHolder_ViewBinder implements butterknife.internal.ViewBinder<ServiceProviderListFragment.ServiceProviderHolder> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, ServiceProviderListFragment.ServiceProviderHolder target, Object source) {
    return new ServiceProviderHolderViewBinder<>(target, finder, source);
  }
}
