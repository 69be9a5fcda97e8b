/*
 * Debounced click listener held by a SessionFragmentBinding. Each accepted click is passed, with
 * the clicked view, to SessionFragment22's OnClick.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SessionViewClickListener extends DebouncingOnClickListener {
  final SessionFragmentBinding owner;
  final SessionFragment22 fragment;

  SessionViewClickListener(SessionFragmentBinding binding, SessionFragment22 target) {
    owner = binding;
    fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.OnClick(view);
  }
}
