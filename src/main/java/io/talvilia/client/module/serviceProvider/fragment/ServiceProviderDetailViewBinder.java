/*
 * Binds the provider detail screen of a ServiceProviderDetailFragment. The toolbar and the
 * ListView with id enterprise_service are required and stored in the fragment's toolbar and
 * listView fields. unbind clears only the fragment reference.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class ServiceProviderDetailViewBinder<T extends ServiceProviderDetailFragment> implements Unbinder {
  protected T target;

  public ServiceProviderDetailViewBinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.enterprise_service, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
