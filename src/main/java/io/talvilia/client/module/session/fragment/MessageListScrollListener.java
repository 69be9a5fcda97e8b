package io.talvilia.client.module.session.fragment;

import android.widget.AbsListView;

/**
 * Tracks only the first visible row, in lastClickedIndex. Scroll state changes are ignored.
 */
class MessageListScrollListener implements AbsListView.OnScrollListener {

    final SessionFragment fragment;

    MessageListScrollListener(SessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        fragment.lastClickedIndex = firstVisibleItem;
    }
}
