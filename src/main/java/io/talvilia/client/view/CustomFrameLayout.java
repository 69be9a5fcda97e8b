/*
 * FrameLayout that passes each size change on to at most one listener after the normal handling,
 * logging a debug line every time.
 */
package io.talvilia.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class CustomFrameLayout extends FrameLayout {

    private OnSizeChangedListener sizeChangedListener;

    public CustomFrameLayout(Context context) {
        super(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d("TestE", "onSizeChanged");
        if (sizeChangedListener != null) {
            // Runs after super, so the base size handling is already done; oldw and oldh are 0 on
            // the first layout.
            sizeChangedListener.onSizeChanged2(w, h, oldw, oldh);
        }
    }

    public interface OnSizeChangedListener {
        public void onSizeChanged2(int w, int h, int oldw, int oldh);
    }

    /**
     * Replaces any earlier listener; null stops forwarding.
     */
    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.sizeChangedListener = listener;
    }

}
