/*
 * Shows the month calendar as a swipeable ViewPager of MonthView pages, opened on the current
 * month. Date taps from pages reach onDateClick and are passed to an optional
 * OnCalendarClickListener. The previous-month and next-month callbacks mark a date on the
 * neighbouring cached page and scroll the pager to it. Page lookups go through the adapter's
 * shared SparseArray, so they return null for pages not currently created.
 */
package io.talvilia.client.view.calendar.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;

import io.talvilia.client.R;
import io.talvilia.client.view.calendar.OnCalendarClickListener;

public class MonthCalendarView extends ViewPager implements MonthCalendarListener{
    /**
     * Registered in the two-argument constructor, after the adapter is set.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new MonthPageChangeListener(this);
    MonthAdapter adapter;
    private OnCalendarClickListener calendarListener;

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyledAttributes(context, attrs);
        addOnPageChangeListener(pageChangeListener);
    }

    private void readStyledAttributes(Context context, AttributeSet attrs) {
        // The TypedArray is kept by the adapter and read later whenever a new MonthView is built.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MonthCalendarView);
        initAdapter(context, typedArray);
    }

    private void initAdapter(Context context, TypedArray typedArray) {
        adapter = new MonthAdapter(context, typedArray, this);
        setAdapter(adapter);
        // Opens on the middle page (24 of 48), which the adapter maps to the current month.
        // Passing false skips the scroll animation.
        setCurrentItem(adapter.getDayCount() / 2, false);
    }

    @Override
    public void onDateClick(int year, int month, int day) {
        // With no listener set, taps are dropped.
        if (calendarListener != null) {
            calendarListener.onDateSelected(year, month, day);
        }
    }

    @Override
    public void onPreviousMonth(int year, int month, int day) {
        // The page to the left may not be cached, so the date is set only if the page exists. The
        // pager scrolls back either way.
        MonthView monthView = adapter.getMonthViews().get(getCurrentItem() - 1);
        if (monthView != null) {
            monthView.setSelectedDate(year, month, day);
        }
        setCurrentItem(getCurrentItem() - 1, true);
    }

    @Override
    public void onNextMonth(int year, int month, int day) {
        // Marks the date on the page to the right and redraws it. It then reports the date through
        // onDateClick before scrolling one page forward.
        MonthView monthView = adapter.getMonthViews().get(getCurrentItem() + 1);
        if (monthView != null) {
            monthView.setSelectedDate(year, month, day);
            monthView.invalidate();
        }
        onDateClick(year, month, day);
        setCurrentItem(getCurrentItem() + 1, true);
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.calendarListener = listener;
    }

    public SparseArray<MonthView> getMonthViews() {
        return adapter.getMonthViews();
    }

    /**
     * Returns null if the current page has not been instantiated yet.
     */
    public MonthView getCurrentMonthView() {
        SparseArray<MonthView> monthViews = getMonthViews();
        return monthViews.get(getCurrentItem());
    }
}
