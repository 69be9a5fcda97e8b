package io.talvilia.client.view;

import android.content.Context;
import android.util.AttributeSet;

import org.apmem.tools.layouts.FlowLayout;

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

    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
