/*
 * Forwards taps on the change-password row to PasswordSetUpFragment.changePassword with the tapped
 * view; as a DebouncingOnClickListener it drops a second tap arriving in quick succession, so the
 * row does not open two password screens at once.
 */
package io.talvilia.client.module.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordSetUpChangePasswordClickListener extends DebouncingOnClickListener{

    final PasswordSetUpFragmentUnbinder unbinder;
    final PasswordSetUpFragment fragment;

    PasswordSetUpChangePasswordClickListener(PasswordSetUpFragmentUnbinder unbinder, PasswordSetUpFragment fragment) {
        this.unbinder = unbinder;
        this.fragment = fragment;
    }

    @Override public void doClick(View view) {

        fragment.changePassword(view);
    }
}
