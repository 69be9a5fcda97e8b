/*
 * Builds an ImageListFragmentBinding from the target, finder and source when ButterKnife binds an
 * ImageListFragment, and returns it as the Unbinder.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageListFragment_ViewBinder implements ViewBinder<ImageListFragment> {
    @Override public Unbinder bind(Finder finder, ImageListFragment target, Object source) {
        return new ImageListFragmentBinding<>(target, finder, source);
    }
}
