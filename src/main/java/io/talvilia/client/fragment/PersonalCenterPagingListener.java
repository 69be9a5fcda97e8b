package io.talvilia.client.fragment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Loading more asks for ten posts more from the first page.
 */
class PersonalCenterPagingListener implements XRecyclerView.LoadingListener {
    final PersonalCenterPostFragment fragment;

    PersonalCenterPagingListener(PersonalCenterPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // The request always starts from the first post and grows by ten, so 10 becomes 20 and all
        // 20 come back.
        fragment.pageSize += 10;
        fragment.loadPosts(fragment.pageSize + "", false);
    }
}
