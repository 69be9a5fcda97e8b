// Stand-in for the ViewPagerIndicator library (not served here): a row of tabs, of equal width,
// sharing the row by their own widths, or each as wide as it is; the selected one is marked
// selected.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class FixedIndicatorView extends LinearLayout {
    public static final int SPLITMETHOD_EQUALS = 0;
    public static final int SPLITMETHOD_WEIGHT = 1;
    public static final int SPLITMETHOD_WRAP = 2;
    private int splitMethod = SPLITMETHOD_EQUALS;

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSplitMethod(int splitMethod) {
        this.splitMethod = splitMethod;
    }

    void addTab(View tab) {
        int width = splitMethod == SPLITMETHOD_EQUALS ? 0 : LayoutParams.WRAP_CONTENT;
        addView(tab, new LayoutParams(width, LayoutParams.MATCH_PARENT, splitMethod == SPLITMETHOD_WRAP ? 0 : 1));
    }

    void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
