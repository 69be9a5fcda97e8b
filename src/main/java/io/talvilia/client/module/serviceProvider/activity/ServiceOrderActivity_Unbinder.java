/*
 * Generated ButterKnife binding. On construction it looks up the toolbar, tab indicator and pager
 * by id in source, casts each to its field type and assigns it to the activity.
 */
package io.talvilia.client.module.serviceProvider.activity;

import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.shizhefei.view.indicator.ScrollIndicatorView;

import io.talvilia.client.R;

public class ServiceOrderActivity_Unbinder<T extends ServiceOrderActivity> implements Unbinder {
  protected T target;

  public ServiceOrderActivity_Unbinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found, and the quoted field description
    // goes into that error message.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ScrollIndicatorView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Only the reference to the activity is dropped; the view fields assigned above keep their
    // values.
    target = null;
  }
}
