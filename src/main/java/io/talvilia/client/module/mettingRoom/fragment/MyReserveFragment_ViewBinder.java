/*
 * ButterKnife view binder for MyReserveFragment: bind returns a new MyReserveFragmentUnbinder made
 * from the target, finder and source.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyReserveFragment_ViewBinder implements ViewBinder<MyReserveFragment> {
    @Override
    public Unbinder bind(Finder finder, MyReserveFragment target,
        Object source) {
        return new MyReserveFragmentUnbinder<>(target, finder, source);
    }
}
