/*
 * ButterKnife binder for the interest screen's toolbar and TagFlowLayout. Either lookup fails if
 * its view is missing or of another type. Unbinding drops only the target reference and leaves the
 * fragment's view fields set.
 */
package io.talvilia.client.fragment;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;
import io.talvilia.client.view.TagFlowLayout;

/**
 * Binds the interest screen's toolbar and tag flow layout.
 */
public class InterestFragmentBinding<T extends InterestFragment> implements Unbinder {
    protected T target;

    public InterestFragmentBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.mFlowLayout = finder.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
