/*
 * Hands the finder, fragment and source to a new EntranceGuardFragmentUnbinder and returns it as
 * the Unbinder for this binding.
 */
package io.talvilia.client.module.lock.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EntranceGuardFragment_ViewBinder implements ViewBinder<EntranceGuardFragment> {
  @Override
  public Unbinder bind(Finder finder, EntranceGuardFragment target,
      Object source) {
    return new EntranceGuardFragmentUnbinder<>(target, finder, source);
  }
}
