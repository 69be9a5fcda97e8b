/*
 * Hands ButterKnife an OrderDetailBinder for the fragment, finder and source, returned as the
 * Unbinder that later releases the bound views.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailFragment_ViewBinder implements ViewBinder<OrderDetailFragment> {
  @Override
  public Unbinder bind(final Finder finder, final OrderDetailFragment target,
      Object source) {
    return new OrderDetailBinder<>(target, finder, source);
  }
}
