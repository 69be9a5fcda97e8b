/*
 * Pages the order list. Pull-to-refresh does nothing, and each load-more advances the fragment's
 * page counter and fetches that page for the current status, appending to the list.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class OrderLoadMoreListener implements XRecyclerView.LoadingListener {

    final SerivceOrderFragment fragment;

    OrderLoadMoreListener(SerivceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request, so with page 1 shown the next call asks for
        // page "2".
        fragment.page++;
        fragment.fetchOrders(fragment.orderStatus.status, fragment.page + "", false);
    }
}
