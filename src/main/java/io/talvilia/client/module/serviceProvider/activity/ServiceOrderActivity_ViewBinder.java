package io.talvilia.client.module.serviceProvider.activity;

import butterknife.Unbinder;
import butterknife.a.g;

/**
 * Creates the unbinder that binds the views for ServiceOrderActivity.
 */
public final class ServiceOrderActivity_ViewBinder implements g<ServiceOrderActivity> {
  @Override public Unbinder bind(butterknife.a.c_2 finder, ServiceOrderActivity target, Object source) {
    return new ServiceOrderActivity_Unbinder<>(target, finder, source);
  }
}
