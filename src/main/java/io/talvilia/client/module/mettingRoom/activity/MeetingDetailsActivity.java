/*
 * Shows one meeting room's details and lets the user book a half-hour-based time range on a single
 * day. onCreate reads the location and room ids from the intent, loads the room setting, and
 * builds the time points and the TimeChooseView before requesting the room over Retrofit/RxJava.
 * When the room arrives, showMeetingRoom fills the header and device grid, then feeds the room's
 * reservations into the chooser as blocked index ranges. TimeChooseView reports drags, selection
 * state and chosen times back through the callback methods, which scroll the container and update
 * the summary. reserve turns the selection into start/end strings and posts the reservation.
 */
package io.talvilia.client.module.mettingRoom.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.MeetingRoomSetting;
import io.talvilia.client.bean.SearchParams;
import io.talvilia.client.bean.TeamInfo;
import io.talvilia.client.fragment.ReservationDetailFragment;
import io.talvilia.client.model.DeviceModel;
import io.talvilia.client.model.MeetingRoomModel;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.main.adapter.DeviceAdapter;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.DateFormatUtils;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.util.DensityUtil;
import io.talvilia.client.util.TextViewUtils;
import io.talvilia.client.util.TimeItemBuilder;
import io.talvilia.client.util.ToastUtils;
import io.talvilia.client.main.MainUtil;
import io.talvilia.client.view.DateSelectionPopWindow;
import io.talvilia.client.view.NoScrollGridView;
import io.talvilia.client.view.chooseTime.My_ScrollView;
import io.talvilia.client.view.chooseTime.TimeChooseView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会议室详情
 */
public class MeetingDetailsActivity extends BaseCompatActivity implements TimeChooseView.TimeChooseCallback {

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.meeting_capacity)
    TextView capacity;
    @BindView(R.id.meeting_device)
    NoScrollGridView device;
    @BindView(R.id.image_background)
    ImageView imageBackground;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_remove)
    ImageView iv_remove;

    /**
     * Room id from the launching intent, used as the path id when the room is loaded and when a
     * reservation is created.
     */
    String meetingsId;
    private UserModelInIf userModel;
    MeetingRoomModel meetingRoom;
    @BindView(R.id.meeting_name)
    TextView meetingName;
    /**
     * Day the reservation strings are built from, with the month counted from 1; reserve and
     * loadReservations write it as year-month-day without zero padding.
     */
    int currentYear;
    int currentMonth;
    int currentDay;
    @BindView(R.id.price)
    TextView price;
    private DateSelectionPopWindow popup;
    /**
     * Day shown in the title and compared with today by getDefaultPosition; it changes only
     * through setSelectedDate.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    /**
     * Built from conferenceRoomSet, so the setting must be loaded first; it supplies the time
     * point labels and maps an "HH:mm" label to its index.
     */
    private TimeItemBuilder timeSlotHelper;
    @BindView(R.id.rlDescription)
    RelativeLayout rlDescription;
    @BindView(R.id.reserve)
    Button reserveButton;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.time_length)
    TextView timeLength;
    @BindView(R.id.selected_time_container)
    LinearLayout selectedTimeContainer;
    @BindView(R.id.choose_time)
    TimeChooseView time_choose;
    @BindView(R.id.tv_time_start)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;


    private String locationId;
    @BindView(R.id.sv_choose_time)
    My_ScrollView sv_choose_time;
    /**
     * Labels of the chooser's time points; n points bound n - 1 selectable slots, so size() - 2 is
     * the last slot index.
     */
    List<String> timePoints = new ArrayList<>();
    /**
     * Passed to every date popup opened from the title bar as its selection listener.
     */
    private DateSelectionPopWindow.OnDateSelectedListener popupListener = new TimeChangedCallback(this);
    private MeetingRoomSetting conferenceRoomSet;

    /**
     * The setup order matters: clearCache must load the room setting and set the selected date
     * before TimeItemBuilder and getDefaultPosition read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_details_activity);
        ButterKnife.bind(this);
        MainUtil.setStatusBarColor(this, R.color.calendar_bg_color);
        locationId = getIntent().getStringExtra("location_id");
        meetingsId = getIntent().getStringExtra("meetings_id");
        userModel = UserSession.getUserModel();
        clearCache();
        timeSlotHelper = new TimeItemBuilder(conferenceRoomSet);
        timePoints = timeSlotHelper.getTimePoints();//得到展示的时间点
        time_choose.setTimeChooseMoveIntreface(this);
        time_choose.setTime(timePoints);
        time_choose.setItemWidthDip(60);

        List<TeamInfo> mData = new ArrayList<>();
        // Before any reservations arrive, slots up to the default position are marked with an
        // organisation-less entry covering index 0 to that position.
        int configDefPosition = getDefaultPosition();
        if (configDefPosition > 0) {
            mData.add(0, new TeamInfo(null, null, 0, configDefPosition));
        }
        time_choose.setPositionList(mData);
        time_choose.setWidthHeight(DensityUtil.dip2px(this, 80.0F));
        // Reservations are shown only after this request returns and showMeetingRoom runs.
        loadMeetingRoom(locationId, meetingsId);
    }

    /**
     * Resets the working date to today before opening the popup, which is given the current month.
     */
    @Override
    public void onTitleTitleRightClick(View view) {
        super.onTitleTitleRightClick(view);
        initCurrentDate();
        popup = new DateSelectionPopWindow(this, currentMonth, popupListener);
        popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Reads the room setting from the session, sets the working and selected dates to today, and
     * attaches the reserve button's click listener.
     */
    private void clearCache() {
        conferenceRoomSet = UserSession.getMeetingRoomSetting();

        initCurrentDate();

        reserveButton.setOnClickListener(new MeetingDetailsClickListener(this));
    }

    /**
     * Runs three checks in order and stops at the first one that fails: the chooser reports a
     * valid selection, the selected slot count does not exceed the room's max_duration, and both
     * time labels are present.
     */
    final void reserve() {
        String startTime = time_choose.getChoosedStartTime();
        String endTime = time_choose.getChoosedEndTime();
        boolean isValid = time_choose.getChoosedState();
        int count = time_choose.getChoosePositonCount();
        if (!isValid) {

            ToastUtils.showInfo(this, CustomerApplication.getStringById(R.string.choose_effective_tiem), true);
            return;
        }
        if (count > conferenceRoomSet.getMax_duration()) {
            ToastUtils.showInfo(this, CustomerApplication.getStringById(R.string.beyond_time), true);
            return;
        }
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            ToastUtils.showInfo(this, CustomerApplication.getStringById(R.string.reserve_abnormal));
            return;
        }
        StringBuffer sb1 = new StringBuffer();
        sb1.append(currentYear)
                .append("-")
                .append(currentMonth)
                .append("-")
                .append(currentDay)
                .append(" ")
                .append(startTime);
        StringBuffer sb2 = new StringBuffer();
        sb2.append(currentYear)
                .append("-")
                .append(currentMonth)
                .append("-")
                .append(currentDay)
                .append(" ")
                .append(endTime);
        String endTimeString = sb2.toString();
        // An end of "00:00" means midnight at the end of the day, so the date is moved forward one
        // day. If parsing fails, the unmoved string is sent instead.
        if (!TextUtils.isEmpty(endTime) && endTime.equals("00:00")) {
            try {
                Date date = DateFormatUtils.parseDate(sb2.toString(), "yyyy-MM-dd HH:mm");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                endTimeString = DateFormatUtils.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        SearchParams searchParams = new SearchParams();
        searchParams.year = currentYear;
        searchParams.month = currentMonth;
        searchParams.day = currentDay;
        searchParams.startTime = sb1.toString();
        searchParams.endTime = endTimeString;

        // Start and end strings are sent as they are; the SearchParams object is handed to the
        // subscriber along with them.
        submitReservation(sb1.toString(), endTimeString, searchParams);
    }

    /**
     * Resets both the working date and the selected date to today's date on the device clock.
     */
    private void initCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the calendar month.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        setSelectedDate(currentYear, currentMonth, currentDay);
    }

    /**
     * Posts the reservation for meetingsId. The organisation and contact ids come from the user
     * model cached in onCreate, so that model must be non-null. The request runs on the io
     * scheduler and its result is delivered on the Android main thread.
     */
    private void submitReservation(final String startTime, final String endTime, final SearchParams searchParams) {
        showLoading();
        Map<String, String> parmas = new HashMap<>();
        parmas.put("start_at", startTime);
        parmas.put("end_at", endTime);
        parmas.put("organization_id", userModel.organization.id);
        parmas.put("contacts_id", userModel.user.id);
        ApiClient.createRxService(ApiService.class).createMeetingReservation(meetingsId, parmas)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ReserveSubscriber(this, searchParams));
    }

    /**
     * Requests the room's reservations for the whole working day, from "0:00" to "23:59", and
     * passes the result to ReservedTimeSubscriber.
     */
    void loadReservations(String roomId) {
        StringBuffer sb1 = new StringBuffer();
        sb1.append(currentYear)
                .append("-")
                .append(currentMonth)
                .append("-")
                .append(currentDay)
                .append(" ")
                .append("0:00");
        StringBuffer sb2 = new StringBuffer();
        sb2.append(currentYear)
                .append("-")
                .append(currentMonth)
                .append("-")
                .append(currentDay)
                .append(" ")
                .append("23:59");
        ApiClient.createRxService(ApiService.class).getMeetingReservedTime(roomId, sb1.toString(), sb2.toString())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ReservedTimeSubscriber(this));
    }

    private void loadMeetingRoom(String locationId, String meetingsId) {
        showLoading();
        ApiClient.createRxService(ApiService.class).getMeetingRoom(locationId, meetingsId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new MeetingRoomSubscriber(this));
    }


    /**
     * addDeviceItems must run before the DeviceAdapter is built, because it appends the table,
     * sofa, capacity and area entries to the same devices list the adapter receives.
     */
    void showMeetingRoom(MeetingRoomModel meetingRoom) {
        addDeviceItems(meetingRoom);
        meetingName.setText(meetingRoom.name);
        capacity.setText(meetingRoom.capacity + "人");
        // 是否显示图片有会议室设置中的 show_image 控制
        if (meetingRoom.meeting_room_setting.show_image && meetingRoom.images != null && meetingRoom.images.size() > 0) {
            //只显示第一张图片
            String image = meetingRoom.images.get(0);
            // The image view is made visible even when the first URL is empty; in that case
            // nothing is loaded into it.
            imageBackground.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(image)) {
                Glide.with(CustomerApplication.getContext())
                        .load(image + "?imageView2/3/w/600/h/360")//w是宽，h是高
                        .placeholder(R.drawable.meeting_details_placeholder)
                        .error(R.drawable.meeting_details_placeholder)
                        .into(imageBackground);
            }
        } else {
            imageBackground.setVisibility(View.GONE);
        }
        DeviceAdapter adapter = new DeviceAdapter(this, meetingRoom.devices);
        device.setAdapter(adapter);
        // 描述
        if (!TextUtils.isEmpty(meetingRoom.description)) {
            rlDescription.setVisibility(View.VISIBLE);
            description.setText(meetingRoom.description);
        } else {
            rlDescription.setVisibility(View.GONE);
        }
        // Blocked ranges come from the room's unexpired_reservations carried in this response, not
        // from a separate request.
        showReservations(meetingRoom.unexpired_reservations);
    }

    /**
     * Copies start_time, end_time and invoice_id into start_at, end_at and id on each entry,
     * because buildTeamInfos reads only those fields. The list is modified in place, and an empty
     * list leaves only the default blocked range.
     */
    void showReservations(List<ReservationModel> res) {
        for (int i = 0; i < res.size(); i++) {
            ReservationModel entity = res.get(i);
            entity.start_at = entity.start_time;
            entity.end_at = entity.end_time;
            entity.id = entity.invoice_id;
            res.set(i, entity);
        }
        int[] selectedDate = new int[]{selectedYear, selectedMonth, selectedDay};
        List<TeamInfo> mData = buildTeamInfos(res);
        int configDefPosition = getDefaultPosition();
        if (configDefPosition > 0) {
            mData.add(0, new TeamInfo(null, null, 0, configDefPosition));
        }
        time_choose.setPositionList(mData);
    }

    /**
     * Stores the date and writes it into the toolbar title as year年month日, with "选择日期" as the
     * right-hand action that opens the date popup.
     */
    void setSelectedDate(int year, int month, int day) {
        this.selectedYear = year;
        this.selectedMonth = month;
        this.selectedDay = day;
        setTitleWithRightText(toolbar, selectedYear + "年" + selectedMonth + "月" + selectedDay + "日", "选择日期", -1);
    }

    /**
     * Each call appends to meetingRoom.devices, so calling it twice on the same model adds the
     * entries twice. Table and sofa entries are added when their strings are non-empty, capacity
     * and size entries when they are above zero.
     */
    private void addDeviceItems(MeetingRoomModel meetingRoom) {
        if (!TextUtils.isEmpty(meetingRoom.table_capacity)) {
            DeviceModel deviceModel = new DeviceModel();
            deviceModel.resources = R.drawable.icon_desk;
            deviceModel.name = meetingRoom.table_capacity + "人桌";
            meetingRoom.devices.add(deviceModel);
        }
        if (!TextUtils.isEmpty(meetingRoom.sofa_capacity)) {
            DeviceModel deviceModel = new DeviceModel();
            deviceModel.resources = R.drawable.icon_chair;
            deviceModel.name = meetingRoom.sofa_capacity + "人椅";
            meetingRoom.devices.add(deviceModel);
        }
        if (meetingRoom.capacity > 0) {
            //会议室容量
            DeviceModel deviceModel = new DeviceModel();
            deviceModel.resources = R.drawable.icon_people;
            deviceModel.name = "限制" + meetingRoom.capacity + "人";
            meetingRoom.devices.add(deviceModel);
        }
        if (meetingRoom.size > 0) {
            DeviceModel deviceModel = new DeviceModel();
            deviceModel.resources = R.drawable.icon_squre;
            deviceModel.name = meetingRoom.size + "平方米";
            meetingRoom.devices.add(deviceModel);
        }
    }

    @OnClick(R.id.iv_add)
    public void onClickIvAdd() {
        time_choose.addTime();
    }

    @OnClick(R.id.iv_remove)
    public void onClickIvRemove() {
        time_choose.removeTime();
    }

    /**
     * The chooser reports a drag near an edge. The scroll container moves by +distance when
     * isFrall is true and by -distance otherwise.
     */
    @Override
    public void onTimeMove(Object obj, boolean isFrall, float distance) {
        if (isFrall) {
            sv_choose_time.scrollByDistance(0.0F, distance);

        } else {
            sv_choose_time.scrollByDistance(0.0F, -distance);
        }
    }

    /**
     * Reserving is allowed and the chosen-time summary is shown only after the finger lifts;
     * during a drag both are turned off.
     */
    @Override
    public void onChooseStateChanged(boolean isActionUp) {
        if (isActionUp) {
            reserveButton.setEnabled(true);
            selectedTimeContainer.setVisibility(View.VISIBLE);
        } else {
            reserveButton.setEnabled(false);
            selectedTimeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each position is half an hour, so number 3 is shown as "1.5时".
     */
    @Override
    public void onTimeChosen(String starTime, String endTime, int number) {
        TextViewUtils.setText(tvStartTime, starTime);
        TextViewUtils.setText(tvEndTime, endTime);
        TextViewUtils.setText(timeLength, number * 0.5 + "时");
    }

    @Override
    public void onScrollDistance(float distance, boolean isMinus) {
        sv_choose_time.scrollByDistance(0.0F, distance);
    }

    /**
     * pk is compared with the session organisation id, so only reservations made by the user's own
     * organisation open ReservationDetailFragment.
     */
    @Override
    public void onReservationClick(String pk, String orderId) {
        String orgId = UserSession.getOrganizationId();
        if (!TextUtils.isEmpty(pk) && !TextUtils.isEmpty(orderId)
                && !TextUtils.isEmpty(orgId) && pk.equals(orgId)) {
            Bundle bundle = new Bundle();
            bundle.putString("reaervation_id", orderId);
            FragmentContainerActivity.startWithArguments(this, ReservationDetailFragment.class, bundle);
        }
    }

    /**
     * Turns each "active" reservation into an index range on the time points. The start index is
     * the index of the start label, and the end index is the index of the end label minus one, so
     * the range covers the slots the booking fills. For example, a booking from 09:00 to 10:00
     * whose labels sit at indexes 4 and 6 covers slots 4 to 5.
     */
    private List<TeamInfo> buildTeamInfos(List<ReservationModel> reservations) {
        List<TeamInfo> teamInfoList = new ArrayList<>();
        if (reservations != null && reservations.size() > 0) {
            for (ReservationModel reservation : reservations) {
                if (reservation != null) {
                    if (("active").equals(reservation.state)) {
                        Date startTime = reservation.start_at;
                        Date endTime = reservation.end_at;
                        String startTimeString = DateFormatUtils.formatDate(startTime, "HH:mm");
                        String endTimeString = DateFormatUtils.formatDate(endTime, "HH:mm");
                        int startIndex = timeSlotHelper.getTimeIndex(startTimeString);
                        int endIndex = timeSlotHelper.getTimeIndex(endTimeString) - 1;
                        // A range is dropped when either lookup gives a negative index, for
                        // example when a time does not match a point or the end sits on the first
                        // point.
                        if (startIndex >= 0 && endIndex >= 0) {
                            TeamInfo teamInfo = new TeamInfo(reservation.organization_name, reservation.organization_id, startIndex, endIndex);
                            teamInfo.setOrderId(reservation.id);
                            teamInfoList.add(teamInfo);
                        }
                    }
                }
            }
        }
        return teamInfoList;
    }

    /**
     * Returns the last slot index whose slots should be blocked for the selected day. For a past
     * day it returns size() - 2, so every slot is blocked. For a future day it returns -1, so none
     * are. For today it rounds the current time down to the half hour and uses that point's index
     * minus one, capped at size() - 2. For example, 14:47 becomes "14:30"; if that label is at
     * index 10, the result is 9.
     */
    @SuppressWarnings("ConstantConditions")
    private int getDefaultPosition() {
        long selectedTime = 0;
        long todayTime = 0;
        int pos = -1;
        StringBuilder sb = new StringBuilder();
        sb.append(selectedYear).append("-").append(selectedMonth).append("-").append(selectedDay);

        long time = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        StringBuilder todaySb = new StringBuilder();
        todaySb.append(currentYear).append("-").append(currentMonth).append("-").append(currentDay);
        // If either parse fails, both values stay at 0 and compare as equal, so the today branch
        // is taken.
        try {
            selectedTime = DateFormatUtils.toMillis(DateFormatUtils.parseDate(sb.toString(), "yyyy-MM-dd"));
            todayTime = DateFormatUtils.toMillis(DateFormatUtils.parseDate(todaySb.toString(), "yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (selectedTime < todayTime) {
            pos = timePoints.size() - 2;

        } else if (selectedTime <= todayTime) {
            // Reached only when the selected day equals today.
            Date date = new Date();
            String hour = DateFormatUtils.formatDate(date, "HH");
            int minute = Integer.valueOf(DateFormatUtils.formatDate(date, "mm"));
            StringBuilder temp = new StringBuilder();
            temp.append(hour);
            temp.append(":");
            if (minute >= 30) {
                temp.append("30");
            } else {
                temp.append("00");
            }
            Integer position = timeSlotHelper.getTimeIndex(temp.toString());
            if (position != null) {
                pos = position - 1;
                if (pos > timePoints.size() - 2) {
                    pos = timePoints.size() - 2;
                }
            }
        }
        return pos;
    }

}
