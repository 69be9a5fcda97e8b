package io.talvilia.client.bean;

/**
 * One half-hour point of a meeting room's day: its "HH:mm" label and whether it is selected,
 * reserved, or already past.
 */
public class TimeItemBean {
    /**
     * An "HH:mm" label on a half-hour step, so 09:00 is followed by 09:30.
     */
    private final String timeStr;
    /**
     * All three flags start false; the chooser sets them after building the list.
     */
    private boolean selected;
    private boolean reserve;
    private boolean enable;

    public TimeItemBean(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isReserve() {
        return reserve;
    }

    public void setReserve(boolean reserve) {
        this.reserve = reserve;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
