/*
 * Maps XRecyclerView's pull-to-refresh and load-more gestures onto paged loads. A refresh resets
 * the fragment's shared page counter to 1 and clears the list; a load-more advances the counter
 * and appends.
 */
package io.talvilia.client.module.posts.fragment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class PostsListRefreshListener implements XRecyclerView.LoadingListener {
    final PostsListFragment fragment;

    PostsListRefreshListener(PostsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.currentPage = 1;
        fragment.loadPosts(fragment.currentPage, true);
    }

    @Override
    public void onLoadMore() {
        fragment.currentPage += 1;
        fragment.loadPosts(fragment.currentPage, false);
    }
}
