/*
 * Routes taps on the bind-card row to the fragment's onClickBindCard. As a
 * DebouncingOnClickListener, it ignores a second tap that arrives while ButterKnife's debounce is
 * still active.
 */
package io.talvilia.client.module.lock.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindCardClickListener extends DebouncingOnClickListener {
    final EntranceGuardFragmentUnbinder binder;
    final EntranceGuardFragment fragment;

    BindCardClickListener(EntranceGuardFragmentUnbinder binder, EntranceGuardFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClickBindCard();
    }
}
