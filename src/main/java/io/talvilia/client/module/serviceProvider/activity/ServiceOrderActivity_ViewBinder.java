/*
 * ButterKnife entry point for ServiceOrderActivity: bind performs every view lookup by
 * constructing ServiceOrderActivity_Unbinder and returns it so the caller can unbind later.
 */
package io.talvilia.client.module.serviceProvider.activity;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

public final class ServiceOrderActivity_ViewBinder implements ViewBinder<ServiceOrderActivity> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, ServiceOrderActivity target, Object source) {
    return new ServiceOrderActivity_Unbinder<>(target, finder, source);
  }
}
