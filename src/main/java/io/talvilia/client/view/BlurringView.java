/*
 * On each draw, renders the target view into a bitmap an eighth of its size and stretches it over
 * this view with bitmap filtering, which smears detail into a blur, then lays translucent black
 * over it. With no target, or a target without size yet, only the veil is drawn.
 */
package io.talvilia.client.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a blurred copy of another view under a dark veil: the view is drawn small and stretched
 * back to size.
 */
public class BlurringView extends View {
    private static final int SCALE = 8;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private View blurredView;

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View view) {
        blurredView = view;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView != null && blurredView.getWidth() > 0 && blurredView.getHeight() > 0) {
            // Integer division clamped to 1: a 1080 by 1920 target gives a 135 by 240 bitmap, and
            // a target under 8 pixels still gets 1 pixel, since a zero size cannot be created.
            Bitmap small = Bitmap.createBitmap(Math.max(1, blurredView.getWidth() / SCALE),
                    Math.max(1, blurredView.getHeight() / SCALE), Bitmap.Config.ARGB_8888);
            Canvas smallCanvas = new Canvas(small);
            smallCanvas.scale(1f / SCALE, 1f / SCALE);
            blurredView.draw(smallCanvas);
            canvas.save();
            canvas.scale((float) getWidth() / small.getWidth(), (float) getHeight() / small.getHeight());
            canvas.drawBitmap(small, 0, 0, paint);
            canvas.restore();
            // A new bitmap is made and freed on every draw.
            small.recycle();
        }
        canvas.drawColor(Color.argb(120, 0, 0, 0));
    }
}
