/*
 * Sends clicks on the emoji button to the fragment's common OnClick, which receives the clicked
 * view. The debouncing base class ignores rapid repeats.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmojiClickListener extends DebouncingOnClickListener {
  final SessionFragmentBinder owner;
  final SessionFragment fragment;

  EmojiClickListener(SessionFragmentBinder binder, SessionFragment target) {
    owner = binder;
    fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.OnClick(view);
  }
}
