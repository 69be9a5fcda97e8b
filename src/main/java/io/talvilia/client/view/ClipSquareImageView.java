package io.talvilia.client.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A picture with a crop frame over its middle, as wide as the frame ratio allows; clip() gives the
 * part of the picture inside the frame. This one's frame is square.
 */
public class ClipSquareImageView extends ImageView {
    private final Paint frame = new Paint();

    public ClipSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FIT_CENTER shows the whole picture, centred in the view.
        setScaleType(ScaleType.FIT_CENTER);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(Color.WHITE);
        frame.setStrokeWidth(3);
    }

    /** Height over width of the frame. */
    protected double frameRatio() {
        return 1;
    }

    /** The frame's part of the picture, in the picture's own pixels. */
    public Bitmap clip() {
        // Needs a BitmapDrawable set; any other drawable throws.
        Bitmap picture = ((BitmapDrawable) getDrawable()).getBitmap();
        int width = picture.getWidth();
        // Fit to width first: a 1000 by 800 picture with ratio 0.631 gives 1000 by 631.
        int height = (int) (width * frameRatio());
        // When that is too tall, fit to height: a 1000 by 500 picture gives 792 by 500.
        if (height > picture.getHeight()) {
            height = picture.getHeight();
            width = (int) (height / frameRatio());
        }
        // Centred; an odd leftover pixel goes to the right or bottom.
        return Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Same fit as clip(), in the view's pixels.
        int height = (int) (width * frameRatio());
        if (height > getHeight()) {
            height = getHeight();
            width = (int) (height / frameRatio());
        }
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        canvas.drawRect(left, top, left + width, top + height, frame);
    }
}
