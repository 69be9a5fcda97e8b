/*
 * Draws a bar chart of time-of-day values. Each Bar turns a time into a 0-to-1 ratio, and onDraw
 * scales the ratios into bar heights above a bottom label strip. A line is drawn at the mean
 * height with a badge showing that mean turned back into an HH:mm string, which is also handed to
 * the AverageListener. onMeasure must run before onDraw because it fills the content box fields
 * that onDraw reads. Bars sit in odd slots of a 61-slot grid, so 30 fit across the content width.
 */
package io.talvilia.client.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import io.talvilia.client.R;
import io.talvilia.client.util.DateFormatUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class HistogramView extends View {
    private ArrayList<Bar> bars;
    private Paint paint;
    private Context context;

    private AverageListener averageListener;
    private int measuredWidth;
    private int measuredHeight;
    private int paddingStart;
    private int paddingEnd;
    private int paddingTop;
    private int paddingBottom;
    private int contentLeft;
    private int contentTop;
    private int contentRight;
    private int contentBottom;
    private Rect rect;

    public HistogramView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistogramView(Context context) {
        this(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }


    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        rect = new Rect();
    }

    public void setBarLists(ArrayList<Bar> list) {
        this.bars = list;
        // postInvalidate lets callers set bars from any thread.
        postInvalidate();
    }

    public void setAverage(AverageListener listener) {
        averageListener = listener;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Falls back to 480 px when the parent does not fix the size.
        measuredWidth = measureSize(widthMeasureSpec, 480);
        measuredHeight = measureSize(heightMeasureSpec, 480);

        paddingStart = getPaddingStart();
        paddingEnd = getPaddingEnd();

        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();

        contentLeft = paddingStart;
        contentTop = paddingTop;

        contentRight = measuredWidth - paddingEnd;
        contentBottom = measuredHeight - paddingBottom;

        this.setMeasuredDimension(measuredWidth, measuredHeight);

    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(toScaledPixels(context, 11));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // One line height is reserved below the axis for labels and one above the tallest bar for
        // its value text.
        int fontHeight = (int) Math.ceil(fontMetricsInt.bottom - fontMetricsInt.top);



        int itemSize = bars != null ? bars.size() : 0;
        // Bar i fills slot 1+2i. Example: a content width of 610 gives itemWidth 10, so bar 0
        // spans 10-20 and bar 1 spans 30-40.
        int itemWidth = (contentRight - contentLeft) / (1 + 60);

        if(bars != null  && bars.size() > 0) {
            int textTop;
            int textLeft;
            int textRight;
            int textBottom;
            int color;
            int baseline;
            int blockLeft;
            int blockRight;
            int blockTop = 0;
            int blockBottom;
            int doneHeight = 0;
            int topLabelLeft = 0;
            int topLabelRight = 0;
            int topLabelTop = 0;
            int topLabelBottom = 0;

            for (int i = 0; i < itemSize; i++) {
                Bar bar = bars.get(i);
                int textMargin = 0;
                // Two slots wide and starting half a slot left of the bar, so its centre is the
                // bar's centre at (1.5+2i)*itemWidth.
                textLeft = (int) (contentLeft + textMargin + (0.5f + 2 * i) * itemWidth);
                textRight = textLeft + itemWidth * 2;

                textTop = contentBottom - fontHeight;
                textBottom = contentBottom;

                rect.set(textLeft, textTop, textRight, textBottom);
                // Centres the text vertically. Example: rect 100-130 with metrics top -24 and
                // bottom 6 gives (230+24-6)/2 = 124, so the glyphs span 100-130.
                baseline = (rect.top + rect.bottom - fontMetricsInt.top - fontMetricsInt.bottom) / 2;

                color = Color.BLACK;
                paint.setColor(color);
                // topLabel goes in the strip below the axis.
                if (!TextUtils.isEmpty(bar.topLabel)) {
                    canvas.drawText(bar.topLabel, rect.centerX(), baseline, paint);
                }

                doneHeight += (int) ((contentBottom - contentTop - fontHeight * 2) * bar.ratio);

                int blockNormalLeft = (1 + 2 * i) * itemWidth + contentLeft;

                blockLeft = blockNormalLeft;

                blockRight = blockNormalLeft + itemWidth;
                blockBottom = contentBottom - fontHeight;
                // The ratio scales the height left after the two reserved text rows.
                blockTop = blockBottom - (int) ((contentBottom - contentTop - fontHeight * 2) * bar.ratio);

                rect.set(blockLeft, blockTop, blockRight, blockBottom);
                color = bar.color;
                paint.setColor(color);

                 // The last bar is always recoloured with the highlight colour, overriding its own
                 // colour.
                 if(i == itemSize - 1){
                    paint.setColor(getResources().getColor(R.color.time_item_background_checked));
                }

                Path path = new Path();
                // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the top corners are rounded by 10 px.
                float[] radius = {10,10, 10,10, 0,0, 0,0};

                path.addRoundRect(new RectF(blockLeft, blockTop, blockRight, blockBottom), radius, Path.Direction.CW);
                canvas.drawPath(path, paint);

                topLabelLeft = (int) (contentLeft + textMargin + (0.5f + 2 * i) * itemWidth);
                topLabelRight = topLabelLeft + itemWidth * 2;
                // A one-row box just above the block, where bottomLabel is drawn.
                topLabelTop = blockTop - fontHeight;
                topLabelBottom = blockTop;

                rect.set(topLabelLeft, topLabelTop, topLabelRight, topLabelBottom);
                baseline = (rect.top + rect.bottom - fontMetricsInt.top - fontMetricsInt.bottom) / 2;

                color = Color.BLACK;
                paint.setColor(color);
                if (!TextUtils.isEmpty(bar.bottomLabel)) {
                    canvas.drawText(bar.bottomLabel, rect.centerX(), baseline, paint);
                }
            }

            // Integer mean of the bar heights, truncated; the size is non-zero inside this branch.
            int average = doneHeight / bars.size();
            int averageTop = contentBottom - fontHeight - average;
            int averageBottom = contentBottom - fontHeight - average;
            paint.setColor(getResources().getColor(R.color.time_item_background_checked));

            canvas.drawLine(contentLeft, averageTop, contentRight, averageBottom, paint);
            // The badge sits at fixed pixel coordinates; the text at x 110 is its horizontal
            // centre because alignment is centred.
            canvas.drawRoundRect(50, averageTop - 90, 170, averageTop - 30, 30, 30, paint);
            rect.set(topLabelLeft, topLabelTop, topLabelRight, topLabelBottom);
            paint.setColor(Color.WHITE);

            String format = "";
            try {
                // Inverts the Bar ratio: mean height over usable height, times the day span less
                // one minute, minus the 8-hour shift that Bar adds. If parsing fails, an empty
                // string is shown.
                format = DateFormatUtils.formatTimestamp((long) (((doneHeight / bars.size() * 1.0) / (contentBottom - contentTop - fontHeight * 2)) * (24 * 3600 * 1000 - 60 * 1000) - 8 * 3600 * 1000), "HH:mm");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            canvas.drawText(format, 110, averageTop - 50, paint);
            if (averageListener != null) {
                // Fires on every draw, not only when the value changes.
                averageListener.onAverageChanged(format);
            }

            paint.setColor(Color.parseColor("#b6bcc8"));
            // Drawn last, so the grey axis overlays the bar bottoms.
            canvas.drawLine(contentLeft, contentBottom - fontHeight, contentRight, contentBottom - fontHeight, paint);
        }

        super.onDraw(canvas);
    }

    /**
     * @param measureSpec  View中的MeasureSpec
     * @param defaultWidth view本身默认大小
     * @return 宽，高
     */
    public static int measureSize(int measureSpec, int defaultWidth) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // Example: AT_MOST 300 gives 300 and AT_MOST 800 gives 480; UNSPECIFIED keeps the default.
        int result = defaultWidth;

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultWidth, specSize);
        }
        return result;
    }

    public class Bar {
        public float ratio;
        public int color;
        public String topLabel;
        public String bottomLabel;
        public int index;
        /**
         * A non-static inner class, so callers need a HistogramView instance to construct one.
         * Example: a spare of 43,170,000 ms gives ratio 0.5. A parse failure leaves spare at 0,
         * which draws a zero-height bar.
         */
        public Bar(int index, Date time, int color, String topLabel, String bottomLabel) {
            long spare = 0;
            try {
                long timestamp = DateFormatUtils.normalizeMillis(time, "HH:mm");
                spare = timestamp + 8 * 3600 * 1000;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            float ratio = (float) ((spare * 1.0) / (24 * 3600 * 1000 - 60 * 1000));
            this.index = index;
            this.ratio = ratio;
            this.color = color;
            this.topLabel = topLabel;
            this.bottomLabel = bottomLabel;
        }
    }

    public interface AverageListener {
        void onAverageChanged(String offsetTime);
    }
    //根据屏幕参数将sp单位转换成px单位  
    public static float toScaledPixels(Context context, float sp) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        display.getMetrics(metrics);
        return metrics.scaledDensity * sp;
    }
}
