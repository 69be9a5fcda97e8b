package io.talvilia.client.module.session.fragment;

import android.widget.AbsListView;

/**
 * Tracks only the first visible row, in lastPosition. Scroll state changes are ignored.
 */
class MessageListScrollListener implements AbsListView.OnScrollListener {

    final SessionFragment22 fragment;

    MessageListScrollListener(SessionFragment22 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        fragment.lastPosition = firstVisibleItem;
    }
}
