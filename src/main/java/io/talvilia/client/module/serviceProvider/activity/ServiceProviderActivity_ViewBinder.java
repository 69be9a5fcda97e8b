/*
 * ButterKnife entry point for ServiceProviderActivity: bind performs every view lookup by
 * constructing ServiceProviderActivity_Unbinder and returns it so the caller can unbind later.
 */
package io.talvilia.client.module.serviceProvider.activity;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

public final class ServiceProviderActivity_ViewBinder implements ViewBinder<ServiceProviderActivity> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, ServiceProviderActivity target, Object source) {
    return new ServiceProviderActivity_Unbinder<>(target, finder, source);
  }
}
