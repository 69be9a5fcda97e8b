/*
 * Binds the post list fragment's recycler view and empty-list text from its layout; unbind only
 * drops the reference to the fragment, leaving both fields set.
 */
package io.talvilia.client.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.talvilia.client.R;

public class PersonalCenterPostFragmentUnbinder<T extends PersonalCenterPostFragment> implements Unbinder {
    protected T target;

    public PersonalCenterPostFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // quoting the field description in the message.
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
        target.noRecord = finder.findRequiredViewAsType(source, R.id.no_record, "field 'noRecord'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
