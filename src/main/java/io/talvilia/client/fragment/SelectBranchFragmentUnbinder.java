/*
 * Binds the branch picker screen's toolbar and RecyclerView from its layout; a missing or mistyped
 * view throws while binding, and unbind only clears the fragment reference, leaving both fields
 * assigned.
 */
package io.talvilia.client.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class SelectBranchFragmentUnbinder<T extends SelectBranchFragment> implements Unbinder {
    protected T target;

    public SelectBranchFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
