package io.talvilia.client.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The crop view for a background: its frame is 1000 by 631.
 */
public class ClipRectangleImageView extends ClipSquareImageView {
    public ClipRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected double frameRatio() {
        // 631 high per 1000 wide, so a frame 1000 pixels wide is 631 tall.
        return 631.0 / 1000.0;
    }
}
