/*
 * Assigns the searched room list screen's title text view and XRecyclerView to the fragment.
 * unbind() clears both fields and target, so a second unbind() throws.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.widget.TextView;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.talvilia.client.R;

public class SearchedRoomListBinder<T extends SearchedRoomListFragment> implements Unbinder {
    protected T target;

    public SearchedRoomListBinder(T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;
        // Both lookups are required, so a layout missing either id fails at bind time.
        target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mXRecyclerView'", XRecyclerView.class);
    }

    /**
     * No listeners are attached here, so unbinding only nulls fields.
     */
    @Override
    public void unbind() {
        SearchedRoomListFragment boundTarget = this.target;
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            boundTarget.text_title = null;
            boundTarget.mXRecyclerView = null;
            this.target = null;
        }
    }
}
