/*
 * Binds the order list screen of a SerivceOrderFragment by finding the XRecyclerView and the
 * no-data panel by id and storing them in the fragment. Both are required, so a missing id fails
 * at bind time, and unbind clears only the fragment reference.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.talvilia.client.R;

public class ServiceOrderFragmentViewBinder<T extends SerivceOrderFragment> implements Unbinder {
  protected T target;

  public ServiceOrderFragmentViewBinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
