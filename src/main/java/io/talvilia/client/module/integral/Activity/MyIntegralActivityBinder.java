/*
 * Looks up the toolbar, the XRecyclerView list and the empty-data layout by id and stores them in
 * MyIntegralActivity's fields; no click handlers are attached, and unbind only drops the target
 * reference.
 */
package io.talvilia.client.module.integral.Activity;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.talvilia.client.R;

public class MyIntegralActivityBinder<T extends MyIntegralActivity> implements Unbinder {
  protected T target;

  public MyIntegralActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rx_my_integral = finder.findRequiredViewAsType(source, R.id.rx_my_integral, "field 'rx_my_integral'", XRecyclerView.class);
    target.rlNoDate = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoDate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
