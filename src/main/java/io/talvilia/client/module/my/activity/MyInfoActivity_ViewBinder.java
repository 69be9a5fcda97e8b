/*
 * ButterKnife view binder for MyInfoActivity: bind returns a new MyInfoActivityBinding built from
 * the target, finder and source.
 */
package io.talvilia.client.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyInfoActivity_ViewBinder implements ViewBinder<MyInfoActivity> {
    @Override
    public Unbinder bind(Finder finder, MyInfoActivity target, Object source) {
        return new MyInfoActivityBinding<>(target, finder, source);
    }
}
