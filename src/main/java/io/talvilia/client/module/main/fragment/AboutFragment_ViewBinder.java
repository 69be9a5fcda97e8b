/*
 * ButterKnife's binding hook for AboutFragment: it returns an AboutFragmentUnbinder, whose
 * constructor does the view lookups and click wiring.
 */
package io.talvilia.client.module.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutFragment_ViewBinder implements ViewBinder<AboutFragment> {
  @Override
  public Unbinder bind(Finder finder,
      AboutFragment target, Object source) {
    return new AboutFragmentUnbinder<>(target, finder, source);
  }
}
