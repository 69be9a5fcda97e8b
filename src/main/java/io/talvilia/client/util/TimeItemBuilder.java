package io.talvilia.client.util;

import io.talvilia.client.bean.TimeItemBean;
import io.talvilia.client.model.MeetingRoomSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The half-hour points of a bookable day, from the space's begin hour to its end hour ("00:00"
 * for midnight), and a start/end selection over the slots between them. A slot is named by the
 * point it starts at; a range from slot s to slot e runs from point s to point e + 1.
 */
public class TimeItemBuilder {
    /** The most slots one booking may span beyond its first, from the space's setting. */
    public int maxDuration;
    private final List<String> timePoints = new ArrayList<>();
    private List<TimeItemBean> items = new ArrayList<>();
    private int startIndex = -1;
    private int endIndex = -1;

    public TimeItemBuilder(MeetingRoomSetting setting) {
        int begin = setting == null ? 0 : setting.begin;
        // No setting, or an end at or before the begin, runs the day to 24, which is midnight.
        int end = setting == null || setting.end <= begin ? 24 : setting.end;
        // No setting means no limit is given: 0.
        maxDuration = setting == null ? 0 : setting.max_duration;
        // Begin 9 and end 12 give 09:00, 09:30, 10:00, 10:30, 11:00, 11:30, 12:00: seven points,
        // six slots.
        for (int hour = begin; hour <= end; hour++) {
            // hour % 24 names the closing point of a day that ends at 24 "00:00".
            timePoints.add(String.format(Locale.US, "%02d:00", hour % 24));
            if (hour < end) {
                // No half-hour after the end hour.
                timePoints.add(String.format(Locale.US, "%02d:30", hour));
            }
        }
    }

    public List<String> getTimePoints() {
        return timePoints;
    }

    /** The index of an "HH:mm" point, or -1 when it is not one of the day's points. */
    public int getTimeIndex(String time) {
        // lastIndexOf, so for a day from 0 to 24, "00:00" finds the closing midnight, not the
        // opening one.
        return timePoints.lastIndexOf(time);
    }

    public List<TimeItemBean> build() {
        // New beans on each build, so any earlier selection is dropped.
        items = new ArrayList<>();
        for (String point : timePoints) {
            items.add(new TimeItemBean(point));
        }
        reset();
        return items;
    }

    /** 0: nothing chosen, 1: a start, 2: a start and an end. */
    public int getState() {
        // An end equal to the start means one slot chosen.
        return startIndex < 0 ? 0 : endIndex == startIndex ? 1 : 2;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void startSelection(int index) {
        // End is set to the start, so the state reads 1 until an end is set.
        startIndex = index;
        endIndex = index;
        markSelected();
    }

    public void setEndIndex(int index) {
        endIndex = index;
        markSelected();
    }

    public void reset() {
        startIndex = -1;
        endIndex = -1;
        markSelected();
    }

    public TimeItemBean getStartItem() {
        return startIndex < 0 ? null : items.get(startIndex);
    }

    public TimeItemBean getEndItem() {
        // The end item is the point after the last slot; null when that slot is the day's last
        // point.
        return startIndex < 0 || endIndex + 1 >= items.size() ? null : items.get(endIndex + 1);
    }

    /** The chosen length in hours, e.g. "1.5". */
    public String getDurationText() {
        // Slots 2 to 4 give (4 - 2 + 1) * 0.5 = "1.5"; one slot gives "0.5"; nothing chosen gives
        // "".
        return startIndex < 0 ? "" : String.valueOf((endIndex - startIndex + 1) * 0.5);
    }

    private void markSelected() {
        for (int i = 0; i < items.size(); i++) {
            // Marks start to end inclusive; nothing at all while start is -1.
            items.get(i).setSelected(startIndex >= 0 && i >= startIndex && i <= endIndex);
        }
    }
}
