/*
 * Shows meeting rooms for one selected day, scoped to a single location, with location switching
 * and links to existing reservations. On creation it registers with EventBus, which onDestroy
 * releases. It reads the application's current location, shows its city and name in both the title
 * row and a list header, and requests the city list through CitiesCallback. The selected day is
 * stored with a 1-based month. Calendar taps, onResume and retry call loadMeetingRooms for
 * locationId, with results delivered on the main thread to MeetingRoomsCallback. Adapter callbacks
 * open the order-detail screen for a priced slot, or the reservation detail when the booking
 * belongs to the user's organization.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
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
import io.talvilia.client.listener.MeetingRoomBookListener;
import io.talvilia.client.fragment.ReservationDetailFragment;
import io.talvilia.client.model.CitiesModel;
import io.talvilia.client.model.LocationModel;
import io.talvilia.client.model.MeetingRoomModel;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.mettingRoom.adapter.ReserveRoomAdapter;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.DateHelper;
import io.talvilia.client.util.ToastUtils;
import io.talvilia.client.view.calendar.OnCalendarClickListener;
import io.talvilia.client.view.calendar.schedule.ListScheduleLayout;
import io.talvilia.client.view.calendar.schedule.SchedulelistView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingRoomReserveFragment extends CustomerBaseFragment implements View.OnClickListener, MeetingRoomBookListener, OnCalendarClickListener {
    @BindView(R.id.cities)
    TextView cities;
    @BindView(R.id.locations_name)
    TextView locationsName;
    @BindView(R.id.rvScheduleList)
    SchedulelistView rvScheduleList;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.btn_today)
    Button btnToday;
    @BindView(R.id.btn_week_month)
    ImageView btn_week_month;
    @BindView(R.id.slSchedule)
    ListScheduleLayout slSchedule;
    @BindView(R.id.tvCurrentMonth)
    TextView tvCurrentMonth;
    @BindView(R.id.rlLocations)
    RelativeLayout mRlLocations;
    private ReserveRoomAdapter adapter;
    private int year;
    private int month;
    private int day;
    int cityIndex = 0;
    int locationIndex = 0;
    /**
     * Set from the current location in onCreateView, which runs before onResume first loads rooms.
     */
    String locationId = null;
    /**
     * These are the header's own TextViews, separate from the bound cities and locationsName
     * views. Both pairs show the same city and location when the view is created.
     */
    TextView cityView;
    TextView locationView;
    SpacesModel.LocationModel location;
    List<MeetingRoomModel> meetingRooms = new ArrayList<>();
    List<CitiesModel> cityList = new ArrayList<>();
    List<List<LocationModel>> locations = new ArrayList<>();

    @Override
    @Subscribe
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy. Otherwise EventBus keeps referencing
        // a destroyed fragment, and registering the same instance twice throws.
        EventBus.getDefault().register(this);
    }

    private void setToday() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so January (0) is stored as 1.
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSelected(int y, int m, int day) {
        // The calendar reports a 0-based month, which is shifted here before storing and display.
        setDate(y, m + 1, day);

        // The reload stays scoped to the location currently selected.
        loadMeetingRooms(locationId);
        updateTodayButton(y, m + 1, day);
        updateMonthTitle(y, m + 1);
    }

    public void scheduleRefresh(int y, int m, int day) {
        // The runnable receives the stored 1-based month and runs about 100 ms later on the
        // schedule layout.
        slSchedule.postDelayed(new SelectCalendarDayRunnable(this, y, m, day), 100);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mettingroom_reserve, container, false);
        ButterKnife.bind(this, rootView);
        // Must be read before createHeaderView and the title texts below, which dereference
        // location.
        location = CustomerApplication.getCurrentLocation();
        refreshList();
        locationId = location.id;
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        // The header carries a second location switcher that scrolls with the list.
        rvScheduleList.addHeaderView(createHeaderView());

        slSchedule.setOnCalendarClickListener(this);
        btnToday.setOnClickListener(this);

        // Cities are requested in parallel with the first room load, and their results go to
        // CitiesCallback.
        loadCities();

        setToday();

        // list title
        cities.setText(location.city_name);
        locationsName.setText(location.name);
        mRlLocations.setVisibility(View.VISIBLE);
        // The title row opens the same city picker as the header row.
        setLocationClickListener(mRlLocations);

        updateTodayButton(year, month, day);
        updateMonthTitle(year, month);
        return rootView;
    }

    private void setLocationClickListener(RelativeLayout mRlLocations) {
        // Each row gets its own listener instance, and every instance is tied to this fragment.
        mRlLocations.setOnClickListener(new CityPickerClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume for the current location and day, so changes made on detail
        // screens appear on return.
        loadMeetingRooms(locationId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_today:
                setToday();
                updateTodayButton(year, month, day);
                updateMonthTitle(year, month);
                scheduleRefresh(year, month, day);
                break;
            default:
                break;
        }
    }

    private View createHeaderView() {
        // Inflated without a parent; the list becomes its parent when addHeaderView adds it.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.locations_switch, null, false);
        RelativeLayout rlLocations = (RelativeLayout) header.findViewById(R.id.rlLocations);
        cityView = (TextView) header.findViewById(R.id.cities);
        locationView = (TextView) header.findViewById(R.id.locations_name);
        rlLocations.setVisibility(View.VISIBLE);
        cityView.setText(location.city_name);
        locationView.setText(location.name);
        setLocationClickListener(rlLocations);
        return header;
    }

    private void updateTodayButton(int y, int m, int d) {
        // The button is hidden only when the stored 1-based date is today.
        if (DateHelper.isDateToday(y, m, d)) {
            btnToday.setVisibility(View.GONE);
        } else {
            btnToday.setVisibility(View.VISIBLE);
        }
    }

    private void updateMonthTitle(int y, int m) {
        // Joins the year, a year-suffix string, the 1-based month and a month-suffix string.
        tvCurrentMonth.setText(y + CustomerApplication.getStringById(R.string.year) + m + CustomerApplication.getStringById(R.string.nouth));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the EventBus registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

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
        loadMeetingRooms(locationId);
    }

    /**
     * 获取会议室信息
     */
    void loadMeetingRooms(String id) {
        showLoading();

        // Joda months are 1-based; the window covers 00:00 to 23:59 of the selected day.
        org.joda.time.DateTime startDateTime = new org.joda.time.DateTime(year, month, day, 0, 0);
        org.joda.time.DateTime endDateTime = new org.joda.time.DateTime(year, month, day, 23, 59);


        Map<String, String> queries = new HashMap<>();
        queries.put("page", "1");
        // Integer.MAX_VALUE as page size asks for every room of the location on page 1.
        queries.put("per_page", String.valueOf(Integer.MAX_VALUE));
        queries.put("start_at", startDateTime.toString("yyyy-MM-dd HH:mm"));
        queries.put("end_at", endDateTime.toString("yyyy-MM-dd HH:mm"));

        // The location id is the path argument, with the same day window and paging as the
        // queries.
        ApiClient.createRxService(ApiService.class)
                .getMeetingRoomsByLocation(id, queries)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new MeetingRoomsCallback(this));
    }

    private void loadCities() {
        // 获取所有地点
        ApiClient.createRxService(ApiService.class)
                .getCities()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new CitiesCallback(this));
    }

    final void refreshList() {
        // A snapshot of the day; the adapter gets date changes only on the next refreshList.
        int[] dates = {year, month, day};

        if (adapter == null) {
            adapter = new ReserveRoomAdapter(getActivity(), meetingRooms, this, dates);
            rvScheduleList.setAdapter(adapter);
        } else {
                adapter.setDate(dates);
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
    public void onBookPrice(String start, String end, double price, MeetingRoomModel meetingroom) {
        // Both ends must be non-empty. The price is turned into text with String.valueOf, so 150.0
        // becomes "150.0", and it is stored in the hours field.
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            openOrderDetail(start, end, String.valueOf(price), meetingroom);
        } else {
            // Unlike the list fragment, this toast call passes an extra true argument.
            ToastUtils.showInfo(getActivity(), CustomerApplication.getStringById(R.string.please_choose_effective_time), true);
        }
    }

    @Override
    public void onBookRange(String ownerId, String rid) {
        String oid = UserSession.getOrganizationId();
        // If the owner, reservation or session organization id is empty, nothing happens.
        if (TextUtils.isEmpty(ownerId) || TextUtils.isEmpty(rid) || TextUtils.isEmpty(oid)) {
            return;
        }
        // Only reservations owned by the user's own organization open a detail screen; tapping
        // other bookings does nothing.
        if (ownerId.equals(oid)) {
            Bundle args = new Bundle();
            // The key is spelled exactly as here, so ReservationDetailFragment must read it under
            // the same spelling.
            args.putString("reaervation_id", rid);
            FragmentContainerActivity.startWithArguments(getActivity(), ReservationDetailFragment.class, args);
        }
    }

    private void openOrderDetail(String start, String end, String hour, MeetingRoomModel meetingroom) {
        Bundle b = new Bundle();
        // Carries the selected day and the chosen start and end times, with the price text in
        // hours.
        SearchParams params = new SearchParams();
        params.year = year;
        params.month = month;
        params.day = day;
        params.startTime = start;
        params.endTime = end;
        params.hours = hour;
        b.putSerializable("ARG_TAG_SEARCH_PARAMS", params);
        b.putSerializable("ARG_TAG_MEETING_ROOM", meetingroom);
        FragmentContainerActivity.startWithArguments(getActivity(), OrderDetailFragment.class, b);
    }
}
