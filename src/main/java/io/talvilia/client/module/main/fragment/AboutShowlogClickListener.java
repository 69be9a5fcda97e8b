/*
 * Forwards a click on the log button to AboutFragment.showlog; as a DebouncingOnClickListener it
 * drops clicks that arrive in quick succession, so one tap opens the log screen once.
 */
package io.talvilia.client.module.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutShowlogClickListener extends DebouncingOnClickListener {
  final AboutFragmentUnbinder unbinder;
  final AboutFragment fragment;

  AboutShowlogClickListener(AboutFragmentUnbinder unbinder, AboutFragment fragment) {
    this.unbinder = unbinder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {

    fragment.showlog();
  }
}
