package io.talvilia.client.view.chooseTime;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontal scroller around a time chooser: it tells a listener where it has scrolled to,
 * and scrolls on request when a choice runs past its edge.
 */
public class My_ScrollView extends HorizontalScrollView {
    public interface ScrollViewListener {
        void onScrollChanged(My_ScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener scrollViewListener;

    public My_ScrollView(Context context) {
        super(context);
    }

    public My_ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    /** The row's view holder, kept as the view's tag. */
    public Object getViewHolderl() {
        // Whatever was set as the view's tag; null if none was.
        return getTag();
    }

    public void scrollByDistance(float vertical, float horizontal) {
        // The arguments come vertical first and smoothScrollBy takes x first, so the order is
        // swapped here.
        smoothScrollBy((int) horizontal, (int) vertical);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // super first, so the scroll position is current when the listener runs.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
