/*
 * Binds one service row of the provider detail list into a
 * ServiceProviderDetailFragment.ViewHolder. The constructor finds the service name,
 * apply-for-service control, description, conditions, list price and member price views by id and
 * assigns them to the holder. unbind clears only this binder's reference.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class ServiceProviderDetailHolderViewBinder<T extends ServiceProviderDetailFragment.ViewHolder> implements Unbinder {
  protected T target;

  public ServiceProviderDetailHolderViewBinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.service_name = finder.findRequiredViewAsType(source, R.id.service_name, "field 'service_name'", TextView.class);
    // Bound as a TextView rather than a button; this binder sets no click handling on it.
    target.apply_for_service = finder.findRequiredViewAsType(source, R.id.apply_for_service, "field 'apply_for_service'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.conditions = finder.findRequiredViewAsType(source, R.id.conditions, "field 'conditions'", TextView.class);
    target.list_price = finder.findRequiredViewAsType(source, R.id.list_price, "field 'list_price'", TextView.class);
    target.member_price = finder.findRequiredViewAsType(source, R.id.member_price, "field 'member_price'", TextView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
