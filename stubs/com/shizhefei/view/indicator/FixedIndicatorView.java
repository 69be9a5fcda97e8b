// Stand-in for the ViewPagerIndicator library (not served here): a row of tabs of equal width;
// the selected one is marked selected.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class FixedIndicatorView extends LinearLayout {
    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    void addTab(View tab) {
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
