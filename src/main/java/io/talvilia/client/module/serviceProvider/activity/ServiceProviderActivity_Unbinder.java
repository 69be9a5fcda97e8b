/*
 * Generated ButterKnife binding. On construction it looks up the indicator, pager and toolbar by
 * id in source, casts each to its field type and assigns it to ServiceProviderActivity.
 */
package io.talvilia.client.module.serviceProvider.activity;

import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.shizhefei.view.indicator.ScrollIndicatorView;

import io.talvilia.client.R;

public class ServiceProviderActivity_Unbinder<T extends ServiceProviderActivity> implements Unbinder {
  protected T target;

  public ServiceProviderActivity_Unbinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found, and the quoted field description
    // goes into that error message.
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", ScrollIndicatorView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Only the reference to the activity is dropped; the view fields assigned above keep their
    // values.
    target = null;
  }
}
