/*
 * Shows the meeting rooms for one selected calendar day and lets the user pick a time range to
 * book. The selected day is kept in year, month and day, with the month counted from 1. Calendar
 * taps, the today button and onCreateView set that day. loadMeetingRooms then requests the rooms
 * for that day, with results delivered on the main thread to a MeetingRoomListCallback given this
 * fragment. refreshList passes the day and the shared meetingRooms list to the adapter and toggles
 * the no-data view. A range chosen in the adapter is split into start and end and sent, with the
 * day, to the order-detail screen.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.bean.SearchParams;
import io.talvilia.client.listener.MeetingRoomListener;
import io.talvilia.client.model.MeetingRoomModel;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.mettingRoom.adapter.MeetingRoomAdapter;
import io.talvilia.client.util.DateHelper;
import io.talvilia.client.util.ToastUtils;
import io.talvilia.client.view.calendar.OnCalendarClickListener;
import io.talvilia.client.view.calendar.schedule.ScheduleLayout;
import io.talvilia.client.view.calendar.schedule.ScheduleRecyclerView;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingRoomListFragment extends CustomerBaseFragment implements View.OnClickListener, MeetingRoomListener, OnCalendarClickListener {
    public static boolean needsRefresh = false;
    public static boolean isLoaded = false;
    @BindView(R.id.rv_schedule_list)
    ScheduleRecyclerView rvScheduleList;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.btn_today)
    Button btnToday;
    @BindView(R.id.btn_week_month)
    ImageView btn_week_month;
    @BindView(R.id.sl_schedule)
    ScheduleLayout slSchedule;
    @BindView(R.id.tv_current_month)
    TextView tvCurrentMonth;
    /**
     * Null until the first refreshList call creates it; later calls only update its date and
     * notify it.
     */
    private MeetingRoomAdapter adapter;
    /**
     * The selected month is stored 1-based (1 to 12), because every caller adds 1 to the 0-based
     * month from Calendar or the calendar view, and Joda in loadMeetingRooms expects this.
     */
    private int year;
    private int month;
    private int day;
    /**
     * This same list instance is handed to the adapter when it is created, and refreshList's empty
     * check reads it.
     */
    List<MeetingRoomModel> meetingRooms = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * set date
     */
    private void setToday() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so January (0) is stored as 1.
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 日历点击
     */
    @Override
    public void onDateSelected(int y, int m, int day) {
        // The calendar view reports a 0-based month, so it is shifted once here and the shifted
        // value goes to both UI helpers.
        setDate(y, m + 1, day);

        loadMeetingRooms();
        updateTodayButton(y, m + 1, day);
        updateMonthTitle(y, m + 1);
    }

    public void scheduleRefresh(int y, int m, int day) {
        // The month passed here is already 1-based when it comes from onClick. The runnable is
        // posted on the schedule layout and runs about 100 ms later.
        slSchedule.postDelayed(new SelectDateRunnable(this, y, m, day), 100);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.meeting_room_fragment_list, container, false);
        // The bound view fields are null until this runs, and everything below uses them.
        ButterKnife.bind(this, rootView);

        // On the first call this creates the adapter and attaches a vertical LinearLayoutManager.
        refreshList();
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Turning off change animations means rows rebound after notifyDataSetChanged are redrawn
        // in place instead of animated.
        animator.setSupportsChangeAnimations(false);
        rvScheduleList.setItemAnimator(animator);

        slSchedule.setOnCalendarClickListener(this);
        btnToday.setOnClickListener(this);

        setToday();
        updateTodayButton(year, month, day);
        updateMonthTitle(year, month);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the order screen fetches fresh availability
        // for the day already set in onCreateView.
        loadMeetingRooms();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_today:
            setToday();
            updateTodayButton(year, month, day);
            updateMonthTitle(year, month);
            // Only the today button needs to move the calendar, because calendar taps already come
            // from the calendar itself.
            scheduleRefresh(year, month, day);
            break;
        default:
            break;
        }
    }

    private void updateTodayButton(int y, int m, int d) {
        // Expects the 1-based month that the fields hold; the button is hidden only while the
        // selected day is today.
        if (DateHelper.isDateToday(y, m, d)) {
            btnToday.setVisibility(View.GONE);
        } else {
            btnToday.setVisibility(View.VISIBLE);
        }
    }

    private void updateMonthTitle(int y, int m) {
        // Joins the year, a year-suffix string, the 1-based month (March shows as 3) and a
        // month-suffix string.
        tvCurrentMonth.setText(y + CustomerApplication.getStringById(R.string.year) + m + CustomerApplication.getStringById(R.string.nouth));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only stores the values; callers must reload data and update the button and title themselves.
     */
    private void setDate(int y, int m, int day) {
        this.year = y;
        this.month = m;
        this.day = day;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onNoDataRetry() {
        loadMeetingRooms();

    }

    /**
     * get information of meeting room
     */
    private void loadMeetingRooms() {
        showLoading();

        // Joda months are 1-based, so a month of 0 would make it throw. The window covers 00:00 to
        // 23:59 of the selected day.
        org.joda.time.DateTime startDateTime = new org.joda.time.DateTime(year, month, day, 0, 0);
        org.joda.time.DateTime endDateTime = new org.joda.time.DateTime(year, month, day, 23, 59);

        Map<String, String> queries = new HashMap<>();
        queries.put("page", "1");
        // Integer.MAX_VALUE (2147483647) as page size asks for every room of the day on page 1.
        queries.put("per_page", String.valueOf(Integer.MAX_VALUE));
        queries.put("start_at", startDateTime.toString("yyyy-MM-dd HH:mm"));
        queries.put("end_at", endDateTime.toString("yyyy-MM-dd HH:mm"));

        // The request runs on an io thread, and results are observed on the main thread so the
        // callback can touch views.
        ApiClient.createRxService(ApiService.class)
            .getMeetingRooms(queries)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(new MeetingRoomListCallback(this));
    }

    final void refreshList() {
        // A snapshot of the day; the adapter sees later date changes only on the next refreshList.
        int[] date = {year, month, day};

        if (adapter == null) {
            adapter = new MeetingRoomAdapter(getActivity(), meetingRooms, this, date);
            rvScheduleList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rvScheduleList.setAdapter(adapter);
        } else {
            adapter.setDate(date);
            adapter.notifyDataSetChanged();
        }

        // The no-data view is shown when the list is null or has no items.
        if (meetingRooms == null || meetingRooms.size() < 1) {
            setNoDataVisible(rlNoData, true);
        } else {
            setNoDataVisible(rlNoData, false);
        }
    }

    /**
     * 点击预定
     */
    @Override
    public void onMeetingRoomSelected(String range, String amount, MeetingRoomModel meetingroom) {
        // The range must be non-empty and contain a colon, then it is split on '-'. "09:00-10:30"
        // gives "09:00" and "10:30". A range with no dash gives one part and shows the toast, and
        // parts after the second are ignored.
        if (!TextUtils.isEmpty(range) && range.contains(":")) {
            String[] times = range.split("-");

            if (times == null || times.length < 2) {
                ToastUtils.showInfo(getActivity(), CustomerApplication.getStringById(R.string.please_choose_effective_time));
                return;
            }
            openOrderDetail(times[0], times[1], amount, meetingroom);
        } else {
            ToastUtils.showInfo(getActivity(), CustomerApplication.getStringById(R.string.please_choose_effective_time));
        }
    }

    private void openOrderDetail(String start, String end, String hour, MeetingRoomModel meetingRoom) {
        Bundle args = new Bundle();
        // Carries the selected day plus the chosen times. The amount from the adapter goes into
        // the hours field.
        SearchParams params = new SearchParams();
        params.year = year;
        params.month = month;
        params.day = day;

        params.startTime = start;
        params.endTime = end;
        params.hours = hour;
        // Both objects go into the Bundle as Serializable under fixed string keys for
        // OrderDetailFragment.
        args.putSerializable("ARG_TAG_SEARCH_PARAMS", params);
        args.putSerializable("ARG_TAG_MEETING_ROOM", meetingRoom);
        FragmentContainerActivity.startWithArguments(getActivity(), OrderDetailFragment.class, args);
    }
}
