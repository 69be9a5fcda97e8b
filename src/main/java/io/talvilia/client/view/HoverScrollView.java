/*
 * ScrollView that reports its scroll offset to one listener on each touch event and, when a finger
 * lifts, posts an empty message to its ScrollHandler after 20 ms.
 */
package io.talvilia.client.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class HoverScrollView extends ScrollView {

    Handler handler = new ScrollHandler(this);
    int scrollY;
    OnScrollListener scrollListener;

    public HoverScrollView(Context context) {
        super(context, null);
    }

    public HoverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public HoverScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollListener != null) {
            scrollY = this.getScrollY();
            // Only touch events trigger this, so scrolling that goes on after the finger lifts,
            // such as a fling, is not reported here. The offset is read before super handles the
            // event.
            scrollListener.onScrolled(scrollY);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                Message message = handler.obtainMessage();
                handler.sendMessageDelayed(message, 20);
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnScrollListener {
        void onScrolled(int scrollY);
    }
}
