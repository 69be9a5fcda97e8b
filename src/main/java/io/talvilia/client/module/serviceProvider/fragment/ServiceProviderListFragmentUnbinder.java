/*
 * Binds three views of a ServiceProviderListFragment when constructed and clears them again in
 * unbind. The fields are a FlowLayout of categories, the XRecyclerView list and a RelativeLayout
 * for the empty state. The fragment may read these fields only between construction and unbind.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.talvilia.client.R;

import org.apmem.tools.layouts.FlowLayout;

public class ServiceProviderListFragmentUnbinder<T extends ServiceProviderListFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup goes through Finder.findRequiredViewAsType, which fails with an exception naming
   * the quoted field if the id is missing from source or has another type. Binding therefore
   * either fills all three fields or stops at the first missing one.
   */
  public ServiceProviderListFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.llCategoryContainer = finder.findRequiredViewAsType(source, R.id.ll_category_container, "field 'llCategoryContainer'", FlowLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target marks the unbinder as used, so a second unbind call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCategoryContainer = null;
    target.mRecyclerView = null;
    target.rlNoData = null;

    this.target = null;
  }
}
