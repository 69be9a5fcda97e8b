/*
 * Keeps one shared instance built from the current space's meeting room setting, and rebuilds it
 * whenever the JSON form of that setting changes. TimeItemBuilder makes the list of time points
 * and holds the chosen indices, while this class tracks how far the choice has got.
 */
package io.talvilia.client.util;

import com.google.gson.Gson;

import io.talvilia.client.bean.TimeItemBean;
import io.talvilia.client.model.MeetingRoomSetting;
import io.talvilia.client.session.UserSession;

import java.util.List;

/**
 * The time grid of the room search: the day's half-hour points of the current space and the
 * chosen start and end, kept for the whole app.
 */
public class TimeSelector {
    private static TimeSelector instance;
    private final TimeItemBuilder builder;
    private final List<TimeItemBean> timeItems;
    /**
     * JSON snapshot of the setting the grid was built from, compared against the current setting
     * on each getInstance call.
     */
    private final String setting;
    private int selectStep;

    private TimeSelector() {
        MeetingRoomSetting current = UserSession.getMeetingRoomSetting();
        setting = new Gson().toJson(current);
        builder = new TimeItemBuilder(current);
        timeItems = builder.build();
    }

    public static synchronized TimeSelector getInstance() {
        // A rebuilt instance starts with no choice, so a change of setting drops any choice in
        // progress.
        if (instance == null || !instance.setting.equals(new Gson().toJson(UserSession.getMeetingRoomSetting()))) {
            instance = new TimeSelector();
        }
        return instance;
    }

    public List<TimeItemBean> getTimeItems() {
        return timeItems;
    }

    /** 0: nothing chosen, 1: a start, 2: a start and an end. */
    public int getSelectStep() {
        return selectStep;
    }

    public int getStartIndex() {
        return builder.getStartIndex();
    }

    public void selectStart(int index) {
        builder.startSelection(index);
        selectStep = 1;
    }

    public void selectEnd(int index) {
        builder.setEndIndex(index);
        selectStep = 2;
    }

    public void clearSelection() {
        builder.reset();
        selectStep = 0;
    }

    public boolean isSelectionComplete() {
        return selectStep == 2;
    }

    public TimeItemBean getStartTime() {
        return builder.getStartItem();
    }

    public TimeItemBean getEndTime() {
        // The end stays hidden until a second pick, even if the builder already holds one.
        return selectStep == 2 ? builder.getEndItem() : null;
    }
}
