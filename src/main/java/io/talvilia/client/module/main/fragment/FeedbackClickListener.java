/*
 * Forwards a click on the feedback send button to FeedbackFragment.click with the clicked view; as
 * a DebouncingOnClickListener it drops clicks arriving in quick succession, so one tap opens a
 * single chooser.
 */
package io.talvilia.client.module.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackClickListener extends DebouncingOnClickListener {
  final FeedbackFragmentUnbinder unbinder;
  final FeedbackFragment fragment;

  FeedbackClickListener(FeedbackFragmentUnbinder unbinder, FeedbackFragment fragment) {
    this.unbinder = unbinder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {

    fragment.click(view);
  }
}
