/*
 * Drops the text to half opacity on press and back to full on release or cancel, then hands every
 * event to TextView so clicks work as usual.
 */
package io.talvilia.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A title-bar text button that dims while it is pressed.
 */
public class TextViewTouchColor extends TextView {
    public TextViewTouchColor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setAlpha(0.5f);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setAlpha(1f);
        }
        return super.onTouchEvent(event);
    }
}
