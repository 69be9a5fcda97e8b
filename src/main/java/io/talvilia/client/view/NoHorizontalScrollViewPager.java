package io.talvilia.client.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager that turns only from its tabs, never by a swipe, so that the pages' own horizontal
 * scrollers keep their gestures.
 */
public class NoHorizontalScrollViewPager extends ViewPager {
    public NoHorizontalScrollViewPager(Context context) {
        super(context);
    }

    public NoHorizontalScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never taking a gesture leaves swipes to the page's own children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false also keeps a touch that reaches the pager from turning it.
        return false;
    }
}
