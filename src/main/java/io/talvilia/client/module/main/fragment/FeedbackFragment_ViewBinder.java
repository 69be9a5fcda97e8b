/*
 * ButterKnife's binding hook for FeedbackFragment: it returns a FeedbackFragmentUnbinder, whose
 * constructor fills the view fields and attaches the send-button listener.
 */
package io.talvilia.client.module.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackFragment_ViewBinder implements ViewBinder<FeedbackFragment> {
  @Override
  public Unbinder bind(Finder finder,
      FeedbackFragment target, Object source) {
    return new FeedbackFragmentUnbinder<>(target, finder, source);
  }
}
