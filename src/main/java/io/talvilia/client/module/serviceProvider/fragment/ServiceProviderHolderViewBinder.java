/*
 * Binds one provider row for ServiceProviderListFragment.ServiceProviderHolder. The constructor
 * finds the full-name text, the one-line text and the logo image by id and stores them in the
 * holder, failing on any missing id. unbind clears only this binder's reference.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class ServiceProviderHolderViewBinder<T extends ServiceProviderListFragment.ServiceProviderHolder> implements Unbinder {
  protected T target;

  public ServiceProviderHolderViewBinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.tvFullName = finder.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
    target.tvOneliner = finder.findRequiredViewAsType(source, R.id.tv_oneliner, "field 'tvOneliner'", TextView.class);
    target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
