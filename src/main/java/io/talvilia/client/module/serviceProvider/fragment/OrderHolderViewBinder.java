/*
 * Binds one order-list row for a SerivceOrderFragment.ServiceProviderHolder. The constructor finds
 * the state, name, project name, apply time and logo views in the row by id and assigns them to
 * the holder's fields. unbind clears only this binder's reference to the holder.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class OrderHolderViewBinder<T extends SerivceOrderFragment.ServiceProviderHolder> implements Unbinder {
  protected T target;

  /**
   * Each view is required, so a row layout missing one of these ids fails as soon as the holder is
   * bound.
   */
  public OrderHolderViewBinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.orferState = finder.findRequiredViewAsType(source, R.id.orfer_state, "field 'orferState'", TextView.class);
    target.orferName = finder.findRequiredViewAsType(source, R.id.orfer_name, "field 'orferName'", TextView.class);
    target.projectName = finder.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.applyTime = finder.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTime'", TextView.class);
    target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
