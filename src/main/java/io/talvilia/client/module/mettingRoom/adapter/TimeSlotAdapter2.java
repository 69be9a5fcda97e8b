/*
 * Feeds one day's meeting-room time slots to a RecyclerView. The constructor builds the slot list
 * from the room setting with TimeItemBuilder, then marks the slots covered by active reservations.
 * bindHolder colors each row from its reserved, enabled and selected flags, recomputing enabled
 * with isTimeInPast and the day held in date. Taps on rows that are neither reserved nor enabled
 * reach the MeetingRoomSelectListener through TimeSlotClickListener, together with the holder kept
 * in callback.
 */
package io.talvilia.client.module.mettingRoom.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.MeetingRoomSetting;
import io.talvilia.client.bean.TimeItemBean;
import io.talvilia.client.listener.MeetingRoomSelectListener;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.util.TimeItemBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TimeSlotAdapter2 extends RecyclerView.Adapter<TimeSlotAdapter2.TimeViewHolder> {
    MeetingRoomSelectListener listener;
    /**
     * Year, month and day at indices 0, 1 and 2, joined with hyphens to form the yyyy-MM-dd part
     * of each slot time.
     */
    private int[] date;
    /**
     * Holds only the most recently created holder.
     */
    private TimeViewHolder currentHolder;

    public MeetingRoomAdapter.MeetingRoomHolder callback;

    private List<ReservationModel> reservations;

    private MeetingRoomSetting roomSetBean;
    public TimeItemBuilder timeGenerator;

    public List<TimeItemBean> timeItems;

    public TimeSlotAdapter2(MeetingRoomAdapter.MeetingRoomHolder callback,
                            MeetingRoomSelectListener listener,
                            List<ReservationModel> reservations,
                            int[] date,
                            MeetingRoomSetting roomSetBean) {
        this.listener = listener;
        this.callback = callback;
        this.reservations = reservations;
        this.date = date;
        this.roomSetBean = roomSetBean;


        // generate all time bean
        timeGenerator = new TimeItemBuilder(roomSetBean);
        // Reservations are marked after this list is built, because marking sets flags on these
        // same items.
        timeItems = timeGenerator.build();

        // mark reserved time
        markReservedTimes();
    }

    // bind reservation to time items
    private void markReservedTimes() {
        // Compares only time of day, so a reservation's calendar day plays no part. Each active
        // reservation with both times marks the items that fall in [start, end): 09:00 to 10:00
        // marks 09:00 and 09:30 but leaves 10:00 free. Inactive entries, null times and negative
        // time-of-day values are skipped.
        final List<ReservationModel> reservations = this.reservations;
        if (null == reservations || reservations.size() < 1) {
            return;
        }

        // add reservation time
        for (ReservationModel item : reservations) {
            if (null == item || !"active".equals(item.state)) {
                continue;
            }

            Date start_at = item.start_at;
            Date end_at = item.end_at;
            if (null == start_at || null == end_at) {
                continue;
            }

            long startTimeOfDay = DateUtils.getTimeOfDayMillis(start_at);
            long endTimeOfDay = DateUtils.getTimeOfDayMillis(end_at);
            if (startTimeOfDay < 0L || endTimeOfDay < 0L) {
                continue;
            }

            if (null == timeItems || timeItems.size() < 1) {
                return;
            }

            // mark every time slot inside the reservation
            for (TimeItemBean clock : timeItems) {
                long timeOfDay = DateUtils.parseTimeOfDay(clock.getTimeStr());
                if (timeOfDay < 0L) {
                    continue;
                }

                if (timeOfDay >= startTimeOfDay && timeOfDay < endTimeOfDay) {
                    clock.setReserve(true);
                }
            }
        }
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    private TimeViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(CustomerApplication.getContext())
                .inflate(R.layout.item_meeting_room_time, parent, false);
        currentHolder = new TimeViewHolder(view);
        return currentHolder;
    }

    private void bindHolder(TimeViewHolder holder, int position) {
        TimeItemBean bean = timeItems.get(position);

        String slotDate = date[0] + "-" + date[1] + "-" + date[2];
        String slotTime = bean.getTimeStr();
        String dateString = slotDate + " " + slotTime;
        // Enabled is recomputed from the current time on every bind, so the flag changes as the
        // clock moves.
        bean.setEnable(!isTimeInPast(dateString));

        holder.timeText.setText(bean.getTimeStr());
        if (bean.isReserve()) {
            holder.timeText.setBackgroundResource(R.drawable.bg_meeting_room_tiem_pink);
            holder.timeText.setTextColor(CustomerApplication
                    .getContext().getResources()
                    .getColor(R.color.login_button_text));
        } else {
            if (bean.isEnable()) {
                holder.timeText.setBackgroundResource(R.drawable.bg_meeting_roon_timg_gray);
                holder.timeText.setTextColor(CustomerApplication
                        .getContext().getResources()
                        .getColor(R.color.text_color_black_153));
            } else if (bean.isSelected()) {
                holder.timeText.setBackgroundResource(R.drawable.bg_meeting_room_time_red);
                holder.timeText.setTextColor(CustomerApplication
                        .getContext().getResources()
                        .getColor(R.color.white));
            } else {
                holder.timeText.setBackgroundResource(R.drawable.bg_meeting_room_time_white);
                holder.timeText.setTextColor(CustomerApplication
                        .getContext().getResources()
                        .getColor(R.color.color_black_333333));
            }
        }

        // Reserved and enabled rows get no click listener. Setting null also clears a listener
        // left on a recycled holder from an earlier bind.
        if (bean.isEnable() || bean.isReserve()) {
            holder.timeText.setOnClickListener(null);
        } else {
            holder.timeText.setOnClickListener(new TimeSlotClickListener(this, position));
        }

    }

    @Override
    public int getItemCount() {
        // Reports one fewer than timeItems holds, so the last built item is never bound as a row.
        return timeItems == null ? 0 : timeItems.size() - 1;
    }

    /**
     * Returns false only when the slot parses and lies strictly before the time from
     * DateUtils.currentHalfHour(). An equal or later slot, or any parse failure, gives true. Both
     * strings must match yyyy-MM-dd HH:mm.
     */
    public static boolean isTimeInPast(String time) {
        boolean isPastDay = true;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date timeDate = sdf.parse(time);
            Date halfHourBefore = sdf.parse(DateUtils.currentHalfHour());
            if (halfHourBefore.getTime() - timeDate.getTime() > 0) {
                isPastDay = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isPastDay;
    }

    /**
     * Scans from the end for the highest index where isTimeInPast reports false, then steps one
     * forward unless that is the last index. With currentHalfHour() at 10:00 and slots at 09:00,
     * 09:30, 10:00 and 10:30, the scan stops at index 1 and returns 2. Returns -1 for an empty
     * list or when no slot qualifies.
     */
    public int findFirstFutureIndex() {
        int startValue = -1;
        String slotDate = date[0] + "-" + date[1] + "-" + date[2];

        if (null == timeItems || timeItems.size() <= 0) {
            return startValue;
        }

        int endValue = timeItems.size() - 1;
        int resultIndex = -1;
        for (int i = endValue; i >= 0; i--) {
            TimeItemBean timeBean = timeItems.get(i);
            if (null == timeBean) {
                continue;
            }

            String slotTime = timeBean.getTimeStr();
            String dateString = slotDate + " " + slotTime;
            boolean inPast = isTimeInPast(dateString);

            if (!inPast) {
                // last time that has already passed
                resultIndex = i;
                break;
            }
        }

        if (resultIndex != -1 && resultIndex < endValue) {
            resultIndex++;
        }

        return resultIndex;
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;

        public TimeViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
