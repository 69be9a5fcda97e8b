package io.talvilia.client.module.serviceProvider.activity;

import butterknife.Unbinder;
import butterknife.a.g;

/**
 * Creates the unbinder that binds the views for ServiceProviderActivity.
 */
public final class ServiceProviderActivity_ViewBinder implements g<ServiceProviderActivity> {
  @Override public Unbinder bind(butterknife.a.c_2 finder, ServiceProviderActivity target, Object source) {
    return new ServiceProviderActivity_Unbinder<>(target, finder, source);
  }
}
