/*
 * Timer subscriber that clears loadMoreLocked and logs it. LoadMoreScrollListener schedules it 400
 * ms after the list settles idle at item 0, on the main thread.
 */
package io.talvilia.client.module.lock.fragment;

import io.talvilia.client.util.LogUtil;

class ScrollIdleResetListener implements rx.functions.Action1<Long> {
    final LoadMoreScrollListener listener;

    ScrollIdleResetListener(LoadMoreScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Long tick) {
        listener.fragment.loadMoreLocked = false;
        LogUtil.logInfoDefaultTag("flag2:" + listener.fragment.loadMoreLocked);
    }
}
