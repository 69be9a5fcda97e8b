/*
 * Routes taps on the history row to the fragment's onClickHistoryList. The debouncing base class
 * ignores a repeat tap that arrives while ButterKnife's debounce is still active.
 */
package io.talvilia.client.module.lock.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryListClickListener extends DebouncingOnClickListener {
    final EntranceGuardFragmentUnbinder binder;
    final EntranceGuardFragment fragment;

    HistoryListClickListener(EntranceGuardFragmentUnbinder binder, EntranceGuardFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClickHistoryList();
    }
}
