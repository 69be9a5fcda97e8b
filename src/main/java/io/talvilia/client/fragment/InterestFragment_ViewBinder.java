/*
 * Supplies ButterKnife with an InterestFragmentBinding for an InterestFragment, created from the
 * finder and source and returned as the Unbinder.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InterestFragment_ViewBinder implements ViewBinder<InterestFragment> {
    @Override public Unbinder bind(Finder finder, InterestFragment target, Object source) {
        return new InterestFragmentBinding<>(target, finder, source);
    }
}
