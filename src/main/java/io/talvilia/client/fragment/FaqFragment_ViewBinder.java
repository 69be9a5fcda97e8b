/*
 * Hands ButterKnife a FaqFragmentBinding for the given FaqFragment, finder and source; the
 * returned Unbinder undoes that binding.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FaqFragment_ViewBinder implements ViewBinder<FaqFragment> {
    @Override public Unbinder bind(Finder finder, FaqFragment target, Object source) {
        return new FaqFragmentBinding<>(target, finder, source);
    }
}
