/*
 * Answers ButterKnife's bind call with a CommonProblemsUnbinder built from the target activity,
 * the finder and the source object.
 */
package io.talvilia.client.module.Util.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonProblemsActivity_ViewBinder implements ViewBinder<CommonProblemsActivity> {
    @Override
    public Unbinder bind(Finder finder, CommonProblemsActivity target, Object source) {
        return new CommonProblemsUnbinder<>(target, finder, source);
    }
}
