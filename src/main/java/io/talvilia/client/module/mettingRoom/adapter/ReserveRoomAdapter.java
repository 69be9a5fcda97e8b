/*
 * ListView adapter for booking rooms with a drag-style TimeChooseView inside a scroll view on each
 * row. getView fills room details and wires the add, remove and confirm buttons and the chooser
 * and scroll callbacks to that row's holder. It gives the chooser the shared time labels and a
 * list of blocked ranges: the room's active reservations and, on today or a past date, a leading
 * range over elapsed slots. Label and index lookups go through one TimeItemBuilder built from the
 * session's room settings in the constructor. date is read as year, month and day, with the month
 * 1-based to match the current-date string.
 */
package io.talvilia.client.module.mettingRoom.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.MeetingRoomSetting;
import io.talvilia.client.bean.TeamInfo;
import io.talvilia.client.listener.MeetingRoomBookListener;
import io.talvilia.client.model.MeetingRoomModel;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.CommonUtils;
import io.talvilia.client.util.DateFormatUtils;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.util.DensityUtil;
import io.talvilia.client.util.TimeItemBuilder;
import io.talvilia.client.view.chooseTime.My_ScrollView;
import io.talvilia.client.view.chooseTime.TimeChooseView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReserveRoomAdapter extends BaseAdapter {
    /**
     * Package-visible so ConfirmReserveListener can show its toasts on it.
     */
    Activity activity;//activity类，需要用到
    /**
     * Read by ConfirmReserveListener and TimeChooseHandler, which both skip the call when it is
     * null.
     */
    MeetingRoomBookListener listener;
    private int[] date;
    /**
     * Package-visible for the max_duration check in ConfirmReserveListener.
     */
    MeetingRoomSetting roomSetting;

    /**
     * Handed to every row's chooser as its cell width.
     */
    private final int itemWidthDip = 60; // 时间格宽度(dip)

    /**
     * Shared by all rows for building labels and for turning "HH:mm" strings into slot indices.
     */
    private TimeItemBuilder timeSelector; // 时间帮助类

    /**
     * Holds only the last bound row; each listener is given the holder value current at its bind.
     */
    private ReserveHolder holder;

    @Override
    public Object getItem(int position) {
        return getRoom(position);
    }

    //数据
    private List<MeetingRoomModel> rooms = new ArrayList<>();//会议室数据

    public ReserveRoomAdapter(Activity activity, List<MeetingRoomModel> rooms, MeetingRoomBookListener listener, int[] date) {
        this.rooms = rooms;
        this.activity = activity;
        this.listener = listener;
        this.date = date;
        this.roomSetting = UserSession.getMeetingRoomSetting();
        this.timeSelector = new TimeItemBuilder(roomSetting);
    }

    public void setDate(int[] date) {
        this.date = date;
    }

    @Override
    public int getCount() {
        // A null room list yields zero rows.
        return rooms == null ? 0 : rooms.size();
    }

    public MeetingRoomModel getRoom(int position){
        return rooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // A new view gets a holder stored in its tag; a recycled view gets its holder back from
        // the tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve_meeting_room, parent, false);
            holder = new ReserveHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ReserveHolder) convertView.getTag();
        }

        MeetingRoomModel room = getRoom(position);
        // 名字
        holder.nameView.setText(room.name);
        // 可容纳容量
        holder.capacityView.setText(room.capacity + CustomerApplication.getStringById(R.string.person1));
        // 价格
        if(room.listing_price == 0) {
            holder.priceView.setText(CustomerApplication.getStringById(R.string.free));

        } else {
            holder.priceView.setText(room.listing_price + CustomerApplication.getStringById(R.string.yuan));

        }
        // 会议设备
        CommonUtils.addDeviceViews(holder.deviceContainer, room.devices, activity);

        // New listeners on each bind keep a recycled view tied to its current holder.
        holder.addButton.setOnClickListener(new AddTimeListener(this, holder));
        holder.removeButton.setOnClickListener(new RemoveTimeListener(this, holder));

        // Stays hidden until the chooser reports a choice through onChooseStateChanged.
        holder.selectedContainer.setVisibility(View.GONE);

        holder.timeChooser.setTimeChooseMoveIntreface(new TimeChooseHandler(this, holder));

        //初始化holder的timeChooser
        if(timeLabels == null || timeLabels.size() < 1){
            timeLabels = timeSelector.getTimePoints();
        }

        holder.timeChooser.setTime(timeLabels);
        holder.timeChooser.setItemWidthDip(itemWidthDip);


        List<TeamInfo> teamInfos =buildTeamInfos(room.reservations);
        //已过去的时间段标记为不可预定
        int currentSlotIndex = currentSlotIndex();

        // -1 means no elapsed slots. Otherwise a range from 0 to currentSlotIndex, with no
        // organization name or id, is put first.
        if(currentSlotIndex >= 0){
            teamInfos.add(0, new TeamInfo(null, null, 0, currentSlotIndex));
        }

        // Built per bind so the confirm tap carries this position's room.
        holder.reserveButton.setOnClickListener(new ConfirmReserveListener(this, holder, room));
        /** 设置会议室预定数据 **/
        holder.timeChooser.setPositionList(teamInfos);
        holder.scrollView.setScrollViewListener(new ScrollListener(this, holder));
        // The chooser height is 80dp converted to pixels.
        holder.timeChooser.setWidthHeight(DensityUtil.dip2px(activity, 80.0F));

        return convertView;
    }

    private int currentSlotIndex(){
        // Both stay 0 if parsing fails, so the comparison below then takes the today branch.
        long currentTime = 00;
        long selectTime  =  00;
        int currentSlotIndex    =   -1;
        StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append(date[0]).append("-").append(date[1]).append("-").append(date[2]);
        long currentMillis =  System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentMillis);
        int currentYear  = calendar.get(Calendar.YEAR);
        int currentMonth  = calendar.get(Calendar.MONTH) + 1;
        int currentDay   =  calendar.get(Calendar.DAY_OF_MONTH);
        StringBuilder currentDate_h  =  new StringBuilder();
        currentDate_h.append(currentYear).append("-").append(currentMonth).append("-").append(currentDay);
        try {
            Date date2    =  DateFormatUtils.parseDate(dateBuilder.toString(), "yyyy-MM-dd");
            selectTime   =  DateFormatUtils.toMillis(date2);
            Date date1   =  DateFormatUtils.parseDate(currentDate_h.toString(), "yyyy-MM-dd");
            currentTime  =  DateFormatUtils.toMillis(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //选择的是过去的日期
        if (selectTime < currentTime) {
            //全部时间段不可选
            currentSlotIndex  =   timeLabels.size() - 2;
        }
        //选择的是今天
        else if (selectTime <= currentTime) {
            Date currentTimeDate  =  new Date();
            String currentHour  =  DateFormatUtils.formatDate(currentTimeDate, "HH");
            int currentMinute  =  Integer.valueOf(DateFormatUtils.formatDate(currentTimeDate, "mm"));
            StringBuilder currentTimeStr  =  new StringBuilder();
            currentTimeStr.append(currentHour);
            currentTimeStr.append(":");
            // Minutes are rounded down to the half hour: 10:47 becomes "10:30" and 10:12 becomes
            // "10:00".
            if (currentMinute >= 30) {
                currentTimeStr.append("30");
            } else {
                currentTimeStr.append("00");
            }
            Integer slotIndex  =  timeSelector.getTimeIndex(currentTimeStr.toString());
            if (slotIndex != null) {
                // Minus one so the blocked range ends with the slot before the current one. If
                // "10:30" sits at index 5, indices 0 to 4 are blocked and the 10:30 slot stays
                // open. A label that is not found leaves -1.
                currentSlotIndex = slotIndex - 1;
            }
        }
        return currentSlotIndex;
    }

    /**
     * 构建预定记录数据
     */
    private List<TeamInfo> buildTeamInfos(List<ReservationModel> reservationModels) {
        // Returns an empty list, never null, for null or empty input.
        List<TeamInfo> teamInfos = new ArrayList<>();

        if (reservationModels != null && reservationModels.size() > 0) {
            for (ReservationModel reservationModel : reservationModels) {
                if (reservationModel != null) {
                    // Only "active" reservations block slots; null entries and other states are
                    // skipped.
                    if("active".equals(reservationModel.state)){

                        Date startAt = reservationModel.start_at;
                        Date endAt = reservationModel.end_at;
                        // Only hour and minute are used; the reservation's date is not compared
                        // with the selected date.
                        String startTimeStr =   DateFormatUtils.formatDate(startAt, "HH:mm");
                        String endTimeStr =   DateFormatUtils.formatDate(endAt, "HH:mm");

                        //获取开始时间、结束时间的索引
                        int startTimeIndex = timeSelector.getTimeIndex(startTimeStr);
                        // The end time closes the last occupied slot, so its index is reduced by
                        // one. A 09:00–10:00 booking on half-hour labels covers the 09:00 and
                        // 09:30 slots.
                        int endTimeIndex = timeSelector.getTimeIndex(endTimeStr) - 1;

                        // A range is dropped when its start label is not found or its end maps
                        // below 0.
                        if (startTimeIndex >= 0 && endTimeIndex >= 0) {
                            TeamInfo info = new TeamInfo(reservationModel.organization_name, reservationModel.organization_id, startTimeIndex, endTimeIndex);
                            info.setOrderId(reservationModel.id);
                            teamInfos.add(info);
                        }
                    }
                }
            }
        }

        return teamInfos;
    }


    /**
     * Filled lazily in getView and shared by all rows.
     */
    List<String> timeLabels = new ArrayList<>();// 显示滚动时间列表

    /**
     * 滚动控件的holder
     */
    public class ReserveHolder{
        private TextView nameView;
        private TextView capacityView;
        private TextView priceView;
        private LinearLayout deviceContainer;
        /**
         * Package-visible so ScrollListener, TimeChooseHandler and the button listeners can reach
         * them.
         */
        My_ScrollView scrollView;
        TimeChooseView timeChooser;
        LinearLayout selectedContainer;
        TextView startTimeView;
        TextView endTimeView;
        /**
         * Written only by TimeChooseHandler.onTimeChosen.
         */
        TextView durationView;
        private Button reserveButton;
        private ImageView removeButton;
        private ImageView addButton;

        public ReserveHolder(View api) {
            nameView = (TextView) api.findViewById(R.id.tv_name);
            capacityView = (TextView)api.findViewById(R.id.tv_opacity);
            priceView = (TextView)api.findViewById(R.id.price);
            deviceContainer = (LinearLayout)api.findViewById(R.id.ll_device_container);
            scrollView = (My_ScrollView) api.findViewById(R.id.sv_choose_time);
            timeChooser = (TimeChooseView) api.findViewById(R.id.time_choose);
            selectedContainer = (LinearLayout)api.findViewById(R.id.ll_selected_time_container);
            startTimeView = (TextView)api.findViewById(R.id.tv_start_time);
            endTimeView = (TextView)api.findViewById(R.id.tv_end_time);
            durationView = (TextView)api.findViewById(R.id.tv_duration_time);
            reserveButton = (Button)api.findViewById(R.id.btn_reserve_red);
            removeButton = (ImageView) api.findViewById(R.id.iv_remove);
            addButton = (ImageView) api.findViewById(R.id.iv_add);

        }
    }
}
