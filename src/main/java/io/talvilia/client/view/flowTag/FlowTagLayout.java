package io.talvilia.client.view.flowTag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Tags from an adapter in lines that wrap, redrawn when the adapter's tags change. The tag views
 * handle their own taps; the checked mode (0 none, 1 single, 2 several) says how many may be
 * chosen.
 */
public class FlowTagLayout extends FlowLayout {
    private ListAdapter adapter;
    private int tagCheckedMode;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int tagCheckedMode) {
        this.tagCheckedMode = tagCheckedMode;
    }

    public int getTagCheckedMode() {
        return tagCheckedMode;
    }

    public void setAdapter(ListAdapter adapter) {
        // Only the previous adapter is unregistered, so the observer listens to one adapter at a
        // time.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The adapter must not be null: it is registered and read at once.
        adapter.registerDataSetObserver(observer);
        reload();
    }

    private void reload() {
        // Every change rebuilds all tag views; none is reused, since getView always receives a
        // null convertView.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
