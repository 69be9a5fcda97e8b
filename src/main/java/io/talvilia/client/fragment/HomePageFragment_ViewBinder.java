/*
 * Creates the HomePageFragmentBinding that ButterKnife uses to bind a HomePageFragment's views
 * from the given finder and source.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePageFragment_ViewBinder implements ViewBinder<HomePageFragment> {
    @Override public Unbinder bind(Finder finder, HomePageFragment target, Object source) {
        return new HomePageFragmentBinding<>(target, finder, source);
    }
}
