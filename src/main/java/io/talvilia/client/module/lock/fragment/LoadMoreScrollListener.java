/*
 * Watches scrolling of the open-door record list. It sets the fragment's loadMoreLocked flag and
 * tracks whether the list sits at its first item. The flag is set true here and cleared 400 ms
 * later by one of three reset subscribers, which RxJava timers run on the main thread. wasAtTop
 * and scrollPosition live in the fragment and persist across calls, so the result of one state
 * change depends on the previous one.
 */
package io.talvilia.client.module.lock.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import rx.Observable;

import io.talvilia.client.util.LogUtil;

import java.util.concurrent.TimeUnit;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final OpenDoorRecordFragment fragment;

    LoadMoreScrollListener(OpenDoorRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LogUtil.logInfoDefaultTag("dy:" + dy);
        LogUtil.logInfoDefaultTag("flag2:" + fragment.loadMoreLocked);
        // While the flag is true, further onScrolled calls schedule nothing. This path starts a
        // new 400 ms timer only after the flag has been cleared.
        if (!fragment.loadMoreLocked) {
            fragment.loadMoreLocked = true;
            Observable.timer(400, TimeUnit.MILLISECONDS)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ScrollDelayResetListener(this));
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast assumes a LinearLayoutManager, which the fragment's initRecyclerView installs.
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) fragment.mRecyclerView.getLayoutManager();
        int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
        // The block below sets scrollPosition to 0 or -1. A match here means the previous call saw
        // item 0 twice running, or both values are -1, which findLastVisibleItemPosition returns
        // when nothing is visible.
        if (fragment.scrollPosition == lastVisibleItemPosition) {
            // Settling idle while item 0 is still the last visible item locks the flag and
            // schedules a reset.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == 0) {
                fragment.loadMoreLocked = true;
                Observable.timer(400, TimeUnit.MILLISECONDS)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ScrollIdleResetListener(this));
            }
            // The matched state is consumed so the next call starts fresh; the top check below may
            // set it again.
            fragment.wasAtTop = false;
            fragment.scrollPosition = -1;
        }
        // Starting a drag while the last visible item is fully shown locks for 400 ms. For
        // example, last visible 7 and last completely visible 7 qualify, but 7 and 6 do not.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && lastVisibleItemPosition == lastCompletelyVisibleItemPosition) {
            fragment.loadMoreLocked = true;
            Observable.timer(400, TimeUnit.MILLISECONDS)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ScrollPageResetListener(this));
        }
        // The first call that sees item 0 as last visible only sets wasAtTop. A second consecutive
        // one stores 0 in scrollPosition, which the check above matches on the following call. Any
        // other position resets both values.
        if (lastVisibleItemPosition == 0) {
            if (fragment.wasAtTop) {
                fragment.scrollPosition = lastVisibleItemPosition;
            } else fragment.scrollPosition = -1;
            fragment.wasAtTop = true;
        } else {
            fragment.scrollPosition = -1;
            fragment.wasAtTop = false;
        }
    }
}
