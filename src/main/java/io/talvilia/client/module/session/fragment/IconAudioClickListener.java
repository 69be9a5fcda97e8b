/*
 * Debounced click relay bound to the audio icon. The base class filters rapid repeat taps, and
 * doClick hands the view to the fragment's OnClick.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IconAudioClickListener extends DebouncingOnClickListener {

    final SessionFragmentBinding binder;
    final SessionFragment22 fragment;

    IconAudioClickListener(SessionFragmentBinding binder, SessionFragment22 fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
    }
}
