/*
 * Builds one child per adapter item and tracks tapped positions in a set. A tap toggles its
 * position, marks the view to match, then calls the click listener and hands the select listener a
 * copy of the set. setAdapter starts over, dropping old children and the selection.
 */
package io.talvilia.client.view;

import android.content.Context;
import android.util.AttributeSet;

import org.apmem.tools.layouts.FlowLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * A flow of tags, one view per tag from its adapter, wrapping onto new lines.
 */
public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(android.view.View view, int position, FlowLayout parent);
    }

    public interface OnTagSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onSelectListener;
    private final Set<Integer> selected = new HashSet<>();

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnTagSelectListener listener) {
        onSelectListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        selected.clear();
        // Listeners set before or after setAdapter both take effect, since each tap reads the
        // fields when it happens.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final android.view.View tag = adapter.getView(this, i, adapter.getItem(i));
            // The toggle: add succeeds only for an unselected position, giving true; for a
            // selected one add fails, remove succeeds, and its negation gives false.
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // a tap selects the tag or clears it, then tells the listeners
                    tag.setSelected(selected.add(position) || !selected.remove(position));
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                    if (onSelectListener != null) {
                        // A copy, so the listener can keep or change it without touching the
                        // layout's own set.
                        onSelectListener.onSelected(new HashSet<>(selected));
                    }
                }
            });
            addView(tag);
        }
    }
}
