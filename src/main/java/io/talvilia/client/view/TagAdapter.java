/*
 * Holds the tag list and leaves each tag's view to the subclass; TagFlowLayout reads getCount,
 * getItem and getView for each position.
 */
package io.talvilia.client.view;

import android.view.View;

import org.apmem.tools.layouts.FlowLayout;

import java.util.Arrays;
import java.util.List;

/**
 * The tags a TagFlowLayout shows, and the view of each.
 */
public abstract class TagAdapter<T> {
    private final List<T> tags;

    public TagAdapter(List<T> tags) {
        this.tags = tags;
    }

    public TagAdapter(T[] tags) {
        // Arrays.asList is backed by the array, so later writes to it show here.
        this(Arrays.asList(tags));
    }

    public int getCount() {
        return tags == null ? 0 : tags.size();
    }

    public T getItem(int position) {
        return tags.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
