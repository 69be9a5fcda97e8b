/*
 * Butter Knife ViewBinder for the order list's row holder; it passes the target, finder and source
 * to OrderHolderViewBinder, which is returned as the Unbinder.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SerivceOrderFragment$ServiceProviderHolder_ViewBinder implements ViewBinder<SerivceOrderFragment.ServiceProviderHolder> {
  @Override
  public Unbinder bind(Finder finder, SerivceOrderFragment.ServiceProviderHolder target, Object source) {
    return new OrderHolderViewBinder<>(target, finder, source);
  }
}
