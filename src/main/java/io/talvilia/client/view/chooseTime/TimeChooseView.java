/*
 * Draws a row of time slots between consecutive time points and turns taps and drags into a chosen
 * range of slots, kept as the inclusive indices start and end, with -1 for none. Every change of
 * choice goes through setChoice, which redraws and tells the callback the new state and, when
 * something is chosen, the start time, end time and slot count. Taken ranges come from TeamInfo
 * entries, and one with no orgId is drawn as past and reports no clicks. The view relies on its
 * parent to scroll it: it learns the scroll offset through setParamInt1 and asks for scrolls
 * through the callback.
 */
package io.talvilia.client.view.chooseTime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import io.talvilia.client.bean.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A day's half-hour slots side by side, each under the time it starts at. Taken ranges (other
 * bookings, with their organization's name, and the time already past) are shaded; a tap on a
 * free slot starts a choice, a later free slot ends it, and the choice's end can be dragged or
 * moved with addTime/removeTime. A tap on a booking reports its organization and reservation.
 */
public class TimeChooseView extends View {
    public interface TimeChooseCallback {
        /** A drag reached the visible edge: scroll forward (true) or back by the distance. */
        void onTimeMove(Object view, boolean forward, float distance);

        void onChooseStateChanged(boolean chosen);

        void onTimeChosen(String startTime, String endTime, int count);

        /** The choice's end moved out of sight: scroll by the distance. */
        void onScrollDistance(float distance, boolean back);

        void onReservationClick(String orgId, String orderId);
    }

    private static final int FREE = Color.WHITE;
    private static final int PAST = Color.parseColor("#DDDDDD");
    private static final int BOOKED = Color.parseColor("#F8C8C8");
    private static final int CHOSEN = Color.parseColor("#3BB371");
    private static final int LINE = Color.parseColor("#999999");
    private static final int TEXT = Color.parseColor("#333333");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TimeChooseCallback callback;
    /**
     * N time points make N-1 slots, so slot i runs from times[i] to times[i+1].
     */
    private List<String> times = new ArrayList<>();
    private List<TeamInfo> positions = new ArrayList<>();
    private int itemWidth;
    private int viewHeight;
    private int scrollOffset;
    /**
     * For points 9:00, 9:30, 10:00 and 10:30, a choice of slots 0 to 1 reports 9:00 to times[end +
     * 1] = 10:00 and a count of 2.
     */
    private int start = -1;
    private int end = -1;
    /**
     * dragging is set when a press lands on the choice's last slot; dragged records that a move
     * actually changed the end.
     */
    private boolean dragging;
    private boolean dragged;

    public TimeChooseView(Context context) {
        this(context, null);
    }

    public TimeChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemWidth = (int) (60 * density);
        viewHeight = (int) (80 * density);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTimeChooseMoveIntreface(TimeChooseCallback callback) {
        this.callback = callback;
    }

    /** The day's points; a new day starts with nothing chosen. */
    public void setTime(List<String> times) {
        this.times = times;
        start = -1;
        end = -1;
        requestLayout();
        invalidate();
    }

    public void setItemWidthDip(int dip) {
        itemWidth = (int) (dip * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    public void setWidthHeight(int height) {
        viewHeight = height;
        requestLayout();
    }

    public void setPositionList(List<TeamInfo> positions) {
        this.positions = positions;
        // A choice that new bookings now overlap is dropped rather than shortened.
        if (start >= 0 && !isFree(start, end)) {
            setChoice(-1, -1);
        }
        invalidate();
    }

    /** How far the scroller around this view has scrolled. */
    public void setParamInt1(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public String getChoosedStartTime() {
        return start < 0 ? null : times.get(start);
    }

    public String getChoosedEndTime() {
        return start < 0 ? null : times.get(end + 1);
    }

    public boolean getChoosedState() {
        // Checks the range again, so a choice that overlaps taken slots counts as not chosen.
        return start >= 0 && isFree(start, end);
    }

    public int getChoosePositonCount() {
        return start < 0 ? 0 : end - start + 1;
    }

    /** Lengthens the choice by a slot, or chooses the first free slot. */
    public void addTime() {
        if (start < 0) {
            for (int i = 0; i < slotCount(); i++) {
                if (isFree(i, i)) {
                    setChoice(i, i);
                    return;
                }
            }
        } else if (end + 1 < slotCount() && isFree(end + 1, end + 1)) {
            setChoice(start, end + 1);
            // The parent's width plus the scroll offset gives the right edge of what is visible,
            // in this view's coordinates; end is already the new end at this point.
            int visibleEnd = scrollOffset + ((View) getParent()).getWidth();
            if (callback != null && slotRight(end) > visibleEnd) {
                callback.onScrollDistance(itemWidth, false);
            }
        }
    }

    /** Shortens the choice by a slot; a one-slot choice is dropped. */
    public void removeTime() {
        if (start < 0) {
            return;
        }
        if (end > start) {
            setChoice(start, end - 1);
            // end is already one less here, so slotRight(end) - itemWidth is the left edge of the
            // new last slot; when that edge is left of the visible area, the parent scrolls back
            // one slot.
            if (callback != null && slotRight(end) - itemWidth < scrollOffset) {
                callback.onScrollDistance(-itemWidth, true);
            }
        } else {
            setChoice(-1, -1);
        }
    }

    private int slotCount() {
        // An empty list or a single point gives zero slots rather than a negative count.
        return Math.max(0, times.size() - 1);
    }

    private int slotRight(int slot) {
        // Slots start half a width in, so the time labels, centred at itemWidth / 2 + i *
        // itemWidth, fall on slot edges; with a width of 60, slot 0 ends at 90.
        return itemWidth / 2 + (slot + 1) * itemWidth;
    }

    private TeamInfo takenBy(int slot) {
        if (positions != null) {
            for (TeamInfo info : positions) {
                if (slot >= info.startIndex && slot <= info.endIndex) {
                    return info;
                }
            }
        }
        return null;
    }

    private boolean isFree(int from, int to) {
        for (int i = from; i <= to; i++) {
            if (takenBy(i) != null) {
                return false;
            }
        }
        return true;
    }

    private void setChoice(int from, int to) {
        start = from;
        end = to;
        invalidate();
        if (callback != null) {
            callback.onChooseStateChanged(start >= 0);
            if (start >= 0) {
                callback.onTimeChosen(getChoosedStartTime(), getChoosedEndTime(), getChoosePositonCount());
            }
        }
    }

    private int slotAt(float x) {
        // For example, with a width of 60, x = 100 gives floor(70 / 60) = 1; an x left of the
        // first slot or past the last one is clamped to the nearest slot.
        int slot = (int) Math.floor((x - itemWidth / 2f) / itemWidth);
        return Math.max(0, Math.min(slotCount() - 1, slot));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Half a slot of margin on each side lets the first and last labels fit, so 4 slots at a
        // width of 60 give 300.
        setMeasuredDimension(slotCount() * itemWidth + itemWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Labels sit in the top band, and slots are drawn from 4 pixels below one and a half text
        // heights.
        float labelBottom = paint.getTextSize() * 1.5f;
        for (int i = 0; i < slotCount(); i++) {
            TeamInfo info = takenBy(i);
            boolean chosen = start >= 0 && i >= start && i <= end;
            paint.setStyle(Paint.Style.FILL);
            // The chosen colour wins over taken, and past (no orgId) wins over booked.
            paint.setColor(chosen ? CHOSEN : info == null ? FREE : info.orgId == null ? PAST : BOOKED);
            float left = itemWidth / 2f + i * itemWidth;
            canvas.drawRect(left, labelBottom + 4, left + itemWidth, getHeight(), paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(LINE);
            canvas.drawRect(left, labelBottom + 4, left + itemWidth, getHeight(), paint);
            // A booking's name is drawn once, in its first slot.
            if (info != null && info.orgName != null && i == info.startIndex) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(TEXT);
                canvas.drawText(info.orgName, left + itemWidth / 2f, (labelBottom + getHeight()) / 2, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TEXT);
        for (int i = 0; i < times.size(); i++) {
            canvas.drawText(times.get(i), itemWidth / 2f + i * itemWidth, paint.getTextSize(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (slotCount() == 0) {
            // With no slots the view does not consume touches, so they reach the parent.
            return false;
        }
        int slot = slotAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = start >= 0 && slot == end;
                dragged = false;
                // While the choice's end is being dragged the parent scroller must not take over
                // the gesture; otherwise it may scroll as usual.
                getParent().requestDisallowInterceptTouchEvent(dragging);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag only moves the end, never to a slot before start, and nothing changes
                // while a taken slot lies between start and the finger.
                if (dragging && slot >= start && slot != end && isFree(start, slot)) {
                    setChoice(start, slot);
                    dragged = true;
                    int visibleEnd = scrollOffset + ((View) getParent()).getWidth();
                    // Near either visible edge, the callback is asked to scroll the parent by one
                    // slot so the drag can go on.
                    if (callback != null && event.getX() > visibleEnd - itemWidth) {
                        callback.onTimeMove(this, true, itemWidth);
                    } else if (callback != null && event.getX() < scrollOffset + itemWidth) {
                        callback.onTimeMove(this, false, itemWidth);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A plain press is a tap, and so is a press on a one-slot choice that was not
                // dragged, which lets a tap on the single chosen slot clear it.
                if (!dragging || (!dragged && start == end)) {
                    tap(slot);
                }
                dragging = false;
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    private void tap(int slot) {
        TeamInfo info = takenBy(slot);
        if (info != null) {
            if (info.orgId != null && callback != null) {
                callback.onReservationClick(info.orgId, info.orderId);
            }
        } else if (start >= 0 && slot == start && slot == end) {
            setChoice(-1, -1);
        } else if (start >= 0 && slot > start && isFree(start, slot)) {
            setChoice(start, slot);
        } else {
            setChoice(slot, slot);
        }
    }
}
