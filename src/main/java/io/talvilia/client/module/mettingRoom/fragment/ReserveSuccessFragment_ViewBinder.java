/*
 * Hands ButterKnife a ReserveSuccessBinder for the fragment, finder and source, returned as the
 * Unbinder that later releases the bound views.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReserveSuccessFragment_ViewBinder implements ViewBinder<ReserveSuccessFragment> {
  @Override
  public Unbinder bind(final Finder finder, final ReserveSuccessFragment target,
      Object source) {
    return new ReserveSuccessBinder<>(target, finder, source);
  }
}
