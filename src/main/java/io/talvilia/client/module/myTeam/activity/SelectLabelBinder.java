/*
 * Binds the label picker screen's toolbar and tag ListView onto a SelectLabelActivity by id
 * through the Finder, failing if a required view is missing. unbind only clears the binder's
 * target reference.
 */
package io.talvilia.client.module.myTeam.activity;

import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class SelectLabelBinder<T extends SelectLabelActivity> implements Unbinder {
    protected T target;

    public SelectLabelBinder(T target, Finder finder, Object sourceI) {
        this.target = target;

        target.toolbar = finder.findRequiredViewAsType(sourceI, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.lv_tag = finder.findRequiredViewAsType(sourceI, R.id.lv_tag, "field 'lv_tag'", ListView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
