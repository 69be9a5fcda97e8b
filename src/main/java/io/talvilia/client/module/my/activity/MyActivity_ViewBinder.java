/*
 * ButterKnife view binder for MyActivity: bind returns a new MyActivityUnbinder built from the
 * target, finder and source.
 */
package io.talvilia.client.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyActivity_ViewBinder implements ViewBinder<MyActivity> {
    @Override
    public Unbinder bind(Finder finder, MyActivity target, Object source) {
        return new MyActivityUnbinder<>(target, finder, source);
    }
}
