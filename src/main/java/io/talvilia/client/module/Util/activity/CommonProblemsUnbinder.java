/*
 * Finds the toolbar and the problems TextView in the source and assigns them to the activity's
 * fields; unbind only drops this binder's reference to the activity.
 */
package io.talvilia.client.module.Util.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

/**
 * Binds the CommonProblemsActivity screen's toolbar and its tvProbilems.
 */
public class CommonProblemsUnbinder<T extends CommonProblemsActivity> implements Unbinder {
    protected T target;

    public CommonProblemsUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails at bind time when an id is missing or of the wrong type,
        // naming the field in its message.
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.tvProbilems = finder.findRequiredViewAsType(source, R.id.tv_probilems, "field 'tvProbilems'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
