/*
 * Draws a white three-quarter ring and spins it about its centre with a view animation between
 * startRotate and stopRotate.
 */
package io.talvilia.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * An open arc that turns while a door is being opened.
 */
public class WSCircleRotate extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public WSCircleRotate(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by 3, half the 6-pixel stroke, so the stroke's outer edge stays inside the view.
        bounds.set(3, 3, getWidth() - 3, getHeight() - 3);
        // From 3 o'clock, 270 degrees clockwise, leaving a quarter gap; false leaves out lines to
        // the centre.
        canvas.drawArc(bounds, 0, 270, false, paint);
    }

    public void startRotate() {
        RotateAnimation rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(1000);
        rotation.setRepeatCount(Animation.INFINITE);
        // Linear, so one full turn each 1000 ms at constant speed, repeating until stopped.
        rotation.setInterpolator(new LinearInterpolator());
        startAnimation(rotation);
    }

    public void stopRotate() {
        // Clearing the animation returns the ring to its unturned angle.
        clearAnimation();
    }
}
