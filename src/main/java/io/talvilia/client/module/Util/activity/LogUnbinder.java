/*
 * Finds the toolbar and the log ListView in the source and assigns them to the activity's fields;
 * unbind only drops this binder's reference.
 */
package io.talvilia.client.module.Util.activity;

import android.widget.RelativeLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

/**
 * Binds the LogActivity screen's toolbar and its lv_log.
 */
public class LogUnbinder<T extends LogActivity> implements Unbinder {
    protected T target;

    public LogUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.lv_log = finder.findRequiredViewAsType(source, R.id.lv_log, "field 'lv_log'", ListView.class);
    }

    @Override
    public void unbind() {
        // The views assigned to the activity stay in place; only this binder's reference is
        // cleared.
        target = null;
    }
}
