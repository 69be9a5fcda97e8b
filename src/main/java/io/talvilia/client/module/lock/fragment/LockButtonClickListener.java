/*
 * Forwards a click to the fragment's listener, passing the fragment's lock to onLocksLoaded. With
 * no listener set, the click does nothing.
 */
package io.talvilia.client.module.lock.fragment;

import android.view.View;

class LockButtonClickListener implements View.OnClickListener {
    final LockFragment fragment;

    LockButtonClickListener(LockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            fragment.listener.onLocksLoaded(fragment.lock);
        }
    }
}
