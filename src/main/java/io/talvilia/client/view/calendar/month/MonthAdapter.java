/*
 * Supplies a fixed run of month pages to a ViewPager, with the middle page showing the current
 * month. Pages are built on demand in instantiateItem and kept in a SparseArray keyed by position
 * until destroyItem drops them. MonthCalendarView reads that same array to reach the pages next to
 * the one on screen.
 */
package io.talvilia.client.view.calendar.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class MonthAdapter extends PagerAdapter{
    /**
     * Page count. The middle position, 48 / 2 = 24, is the current month, so the pager reaches 24
     * months back and 23 months ahead.
     */
    private int dayCount = 48;
    private Context context;
    private MonthCalendarView calendarView;
    private TypedArray typedArray;
    private SparseArray<MonthView> monthViews;

    public MonthAdapter(Context context, TypedArray typedArray, MonthCalendarView calendarView) {
        this.context = context;
        this.typedArray = typedArray;
        this.calendarView = calendarView;
        this.monthViews = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return dayCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page is reused if it is still cached. Otherwise it is created and stored under its
        // position.
        if (monthViews.get(position) == null) {
            int[] yearMonth = getYearMonth(position);
            int year = yearMonth[0];
            int month = yearMonth[1];
            MonthView monthView = new MonthView(context, typedArray, year, month);
            // The position doubles as the view id.
            monthView.setId(position);
            monthView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            monthView.invalidate();
            // Date taps on the page go to MonthCalendarView, which forwards them to its own
            // listener.
            monthView.setOnDateClickListener(calendarView);
            monthViews.put(position, monthView);
        }
        container.addView(monthViews.get(position));
        return monthViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

        //remove this page from monthViews
        monthViews.remove(position);
    }

    // the middle page is the current month; each page away shifts by one month
    private int[] getYearMonth (int position) {
        int[] yearMonth = new int[2];
        org.joda.time.DateTime today = new org.joda.time.DateTime();
        // Worked example: position 24 gives plusMonths(0), the current month. Position 0 gives
        // plusMonths(-24). Position 47 gives plusMonths(23).
        org.joda.time.DateTime date = today.plusMonths(position - dayCount / 2);
        yearMonth[0] = date.getYear();
        // Joda months run 1..12, so the stored month is zero-based, with January as 0.
        yearMonth[1] = date.getMonthOfYear() - 1;
        return yearMonth;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Returns the live cache, not a copy, so callers see pages appear and disappear.
     */
    public SparseArray<MonthView> getMonthViews() {
        return monthViews;
    }

    public int getDayCount() {
        return dayCount;
    }
}
