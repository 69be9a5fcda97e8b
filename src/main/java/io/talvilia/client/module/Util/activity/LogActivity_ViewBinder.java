package io.talvilia.client.module.Util.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Answers ButterKnife's bind call with a LogUnbinder built from the target activity, the finder
 * and the source.
 */
public final class LogActivity_ViewBinder implements ViewBinder<LogActivity> {
    @Override
    public Unbinder bind(Finder finder, LogActivity target, Object source) {
        return new LogUnbinder<>(target, finder, source);
    }
}
