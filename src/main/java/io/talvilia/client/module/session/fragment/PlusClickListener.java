/*
 * Hands clicks on the plus button to the fragment's OnClick, which the binder also wires to the
 * three other clickable views. Repeated taps are debounced.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlusClickListener extends DebouncingOnClickListener {
  final SessionFragmentBinder owner;
  final SessionFragment fragment;

  PlusClickListener(SessionFragmentBinder binder, SessionFragment target) {
    owner = binder;
    fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.OnClick(view);
  }
}
