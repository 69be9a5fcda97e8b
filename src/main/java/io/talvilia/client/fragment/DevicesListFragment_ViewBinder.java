/*
 * Lets ButterKnife bind DevicesListFragment's views by returning a new DevicesListFragmentBinding
 * built from the target, finder and source.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DevicesListFragment_ViewBinder implements ViewBinder<DevicesListFragment> {
    @Override public Unbinder bind(Finder finder, DevicesListFragment target, Object source) {
        return new DevicesListFragmentBinding<>(target, finder, source);
    }
}
