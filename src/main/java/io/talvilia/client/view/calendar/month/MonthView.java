/*
 * Paints a 6 by 7 grid for a fixed year and month and maps taps back to dates. onDraw and
 * onTouchEvent both go through cellDate, so the drawn day and the tapped day agree. The selected
 * date is kept apart from the shown month and may sit in a neighbour's grey cells; it starts at
 * today on the current month's page, else at the 1st.
 */
package io.talvilia.client.view.calendar.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import io.talvilia.client.R;

import java.util.Calendar;

/**
 * One month as six rows of seven days, Sunday first; the days of the months around it fill the
 * first and last rows in grey. A tap on a day selects it and reports it. Months are 0-based.
 */
public class MonthView extends View {
    private static final int ROWS = 6;
    private final int year;
    private final int month;
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectedColor;
    private final int textColor;
    private MonthCalendarListener listener;

    public MonthView(Context context, TypedArray typedArray, int year, int month) {
        super(context);
        this.year = year;
        this.month = month;
        selectedColor = typedArray.getColor(R.styleable.MonthCalendarView_month_selected_circle_color, Color.parseColor("#1E6FC8"));
        textColor = typedArray.getColor(R.styleable.MonthCalendarView_month_normal_text_color, Color.parseColor("#222222"));
        paint.setTextAlign(Paint.Align.CENTER);
        Calendar today = Calendar.getInstance();
        boolean thisMonth = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month;
        setSelectedDate(year, month, thisMonth ? today.get(Calendar.DAY_OF_MONTH) : 1);
    }

    /** The date of a cell: year, 0-based month and day. */
    private int[] cellDate(int row, int column) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month, 1);
        // Steps back DAY_OF_WEEK minus 1 days, Sunday being 1, so column 0 is a Sunday. If the 1st
        // is a Wednesday (4), cell (0, 0) lies 3 days earlier in the month before and cell (0, 3)
        // is the 1st; add carries into the next month or year.
        day.add(Calendar.DAY_OF_MONTH, row * 7 + column - (day.get(Calendar.DAY_OF_WEEK) - 1));
        return new int[]{day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) ROWS;
        // Text is 40% of the cell height; the selection circle's radius is 40% of the smaller cell
        // side.
        paint.setTextSize(cellHeight * 0.4f);
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < 7; column++) {
                int[] date = cellDate(row, column);
                float x = cellWidth * (column + 0.5f);
                float y = cellHeight * (row + 0.5f);
                boolean selected = date[0] == selectYear && date[1] == selectMonth && date[2] == selectDay;
                if (selected) {
                    paint.setColor(selectedColor);
                    canvas.drawCircle(x, y, Math.min(cellWidth, cellHeight) * 0.4f, paint);
                }
                paint.setColor(selected ? Color.WHITE : date[1] == month ? textColor : Color.GRAY);
                // ascent is negative, so subtracting half of ascent plus descent centres the
                // digits vertically on y.
                canvas.drawText(String.valueOf(date[2]), x, y - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts on the lift only; the size check keeps the divisions below from dividing by zero.
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            // Scales x to 0..7 and clamps a touch at the very right edge to column 6: on a
            // 700-pixel-wide view, x 350 gives 3.
            int column = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            int row = Math.min(ROWS - 1, (int) (event.getY() * ROWS / getHeight()));
            int[] date = cellDate(row, column);
            setSelectedDate(date[0], date[1], date[2]);
            if (listener != null) {
                // A grey day in row 0 can only precede the 1st, so it belongs to the month before;
                // any other grey day follows the month's end.
                if (date[1] == month) {
                    listener.onDateClick(date[0], date[1], date[2]);
                } else if (row == 0) {
                    listener.onPreviousMonth(date[0], date[1], date[2]);
                } else {
                    listener.onNextMonth(date[0], date[1], date[2]);
                }
            }
        }
        // Always consumes the event, which keeps the gesture coming through to ACTION_UP.
        return true;
    }

    /** Selects the day and reports it, as a tap on it does. */
    public void selectDate(int year, int month, int day) {
        setSelectedDate(year, month, day);
        if (listener != null) {
            // Reported as onDateClick even for a day outside this month.
            listener.onDateClick(year, month, day);
        }
    }

    /**
     * Repaints without reporting; the constructor uses it, so a new page reports nothing.
     */
    public void setSelectedDate(int year, int month, int day) {
        selectYear = year;
        selectMonth = month;
        selectDay = day;
        invalidate();
    }

    public void setOnDateClickListener(MonthCalendarListener listener) {
        this.listener = listener;
    }

    public int getSelectYear() {
        return selectYear;
    }

    public int getSelectMonth() {
        return selectMonth;
    }

    public int getSelectDay() {
        return selectDay;
    }
}
