/*
 * Forwards clicks the same way as SessionViewClickListener: a debounced click on its view calls
 * SessionFragment22's OnClick, which receives the clicked view.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SessionViewClickListenerAlt extends DebouncingOnClickListener {
  final SessionFragmentBinding owner;
  final SessionFragment22 fragment;

  SessionViewClickListenerAlt(SessionFragmentBinding binding, SessionFragment22 target) {
    owner = binding;
    fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.OnClick(view);
  }
}
