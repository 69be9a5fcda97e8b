// Stand-in for the ViewPagerIndicator library (not served here): a row of tabs each as wide as it
// is, for a longer list of tabs.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Does not scroll, unlike the library's view.
 */
public class ScrollIndicatorView extends FixedIndicatorView {
    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSplitMethod(SPLITMETHOD_WRAP);
    }
}
