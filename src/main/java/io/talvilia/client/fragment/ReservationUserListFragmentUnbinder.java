/*
 * Binds the participant list screen's toolbar and list view from its layout, throwing if either id
 * is missing or mistyped; unbind only forgets the fragment and leaves both fields set.
 */
package io.talvilia.client.fragment;

import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class ReservationUserListFragmentUnbinder<T extends ReservationUserListFragment> implements Unbinder {
    protected T target;

    public ReservationUserListFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.user_list = finder.findRequiredViewAsType(source, R.id.user_list, "field 'user_list'", ListView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
