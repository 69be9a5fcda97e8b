/*
 * Timer subscriber that clears the fragment's loadMoreLocked flag and logs the new value.
 * LoadMoreScrollListener schedules it 400 ms after an unlocked onScrolled call, on the main
 * thread.
 */
package io.talvilia.client.module.lock.fragment;

import io.talvilia.client.util.LogUtil;

class ScrollDelayResetListener implements rx.functions.Action1<Long> {
    final LoadMoreScrollListener listener;

    ScrollDelayResetListener(LoadMoreScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Long tick) {
        listener.fragment.loadMoreLocked = false;
        LogUtil.logInfoDefaultTag("flag2:" + listener.fragment.loadMoreLocked);
    }
}
