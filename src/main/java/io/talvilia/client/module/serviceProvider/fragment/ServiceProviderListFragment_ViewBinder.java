/*
 * Binds a ServiceProviderListFragment's annotated views by passing the finder, fragment and root
 * view to a new ServiceProviderListFragmentUnbinder, which is returned for unbinding.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import butterknife.Unbinder;

public final class ServiceProviderListFragment_ViewBinder implements butterknife.internal.ViewBinder<ServiceProviderListFragment> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, ServiceProviderListFragment target, Object source) {
    return new ServiceProviderListFragmentUnbinder<>(target, finder, source);
  }
}
