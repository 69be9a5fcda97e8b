/*
 * ButterKnife binder that fills ParticipateUserList's toolbar and user_list views from the layout.
 * Lookups fail on a missing or mistyped view. unbind nulls both fields and then the target, so it
 * must run only once.
 */
package io.talvilia.client.fragment;

import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

/**
 * Binds the attendee picker's toolbar and list view.
 */
public class ParticipateUserListUnbinder<T extends ParticipateUserList> implements Unbinder {
    protected T target;

    public ParticipateUserListUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.user_list = finder.findRequiredViewAsType(source, R.id.user_list, "field 'user_list'", ListView.class);
    }

    @Override
    public void unbind() {
        target.toolbar = null;
        target.user_list = null;
        target = null;
    }
}
