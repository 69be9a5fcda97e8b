/*
 * Drives paging for MyIntegralActivity's list: pull-to-refresh resets page to 1 before loading,
 * while load-more reuses the page value the load callback last advanced.
 */
package io.talvilia.client.module.integral.Activity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class MyIntegralRefreshListener implements XRecyclerView.LoadingListener {
  final MyIntegralActivity activity;

  MyIntegralRefreshListener(MyIntegralActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.page = 1;
    activity.loadIntegrals(activity.orgId);
  }

  @Override
  public void onLoadMore() {
    activity.loadIntegrals(activity.orgId);
  }
}
