package io.talvilia.client.module.serviceProvider.fragment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class OrderLoadMoreListener implements XRecyclerView.a_2 {

    final SerivceOrderFragment fragment;

    OrderLoadMoreListener(SerivceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {
        fragment.page++;
        fragment.getServiceRequests(fragment.orderStatus.status, fragment.page + "", false);
    }
}
