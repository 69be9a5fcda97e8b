/*
 * Lets the user pick a day and a time range, then starts a meeting room search with those values.
 * onCreateView binds the views and wires up the calendar, the buttons, the time range labels and
 * the player count list. onResume resets the date to today and requests that month's active
 * reservations. Time slot taps go through selectTimeSlot, which drives the shared TimeSelector
 * singleton and then redraws the grid and labels from it. search reads the date fields, the
 * selector's start and end strings and the player count, and opens the result list; a
 * ReservationHolder event on the default EventBus closes the host activity.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observable;

import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.bean.SearchParams;
import io.talvilia.client.bean.TimeItemBean;
import io.talvilia.client.event.ReservationHolder;
import io.talvilia.client.listener.IntListener;
import io.talvilia.client.model.MeetingRoomModel;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.mettingRoom.adapter.TimeSlotAdapter;
import io.talvilia.client.util.DateHelper;
import io.talvilia.client.util.DeviceInfo;
import io.talvilia.client.util.TimeSelector;
import io.talvilia.client.util.ToastUtils;
import io.talvilia.client.view.calendar.schedule.ScheduleLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements View.OnClickListener for the today and search buttons, and IntListener so that an
 * incoming int selects a time slot.
 */
public class MeetingRoomSearchFragment extends CustomerBaseFragment implements View.OnClickListener,IntListener{
    @BindView(R.id.ll_time_container)
    LinearLayout llTimeContainer;
    @BindView(R.id.btn_today)
    Button btnToday;
    @BindView(R.id.rv_player_number)
    RecyclerView rvPlayerNumber;
    @BindView(R.id.slSchedule)
    ScheduleLayout slSchedule;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.today_meeting)
    TextView today_meeting;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.ll_today_reservation_container)
    LinearLayout llTodayReservationContainer;

    @BindView(R.id.name)
    TextView locationName;
    @BindView(R.id.ll_search_condition_container)
    LinearLayout llSearchConditionContainer;
    @BindView(R.id.text_title)
    TextView text_title;
    final String  tag7 = getClass().getSimpleName();
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.today_meeting_lin)
    LinearLayout today_meeting_lin;
    @BindView(R.id.gv_time)
    GridView gvTime;

    private int searchStep;
    private String startDateTime;
    private String endDateTime;
    /**
     * Holds the selected date with a 1-based month (January is 1), because setToday adds one to
     * Calendar.MONTH.
     */
    int year;
    int month;
    int day;
    private List<MeetingRoomModel> meetingRooms = new ArrayList<>();
    List<ReservationModel> todayReservations = new ArrayList<>();

    /**
     * Created once by refreshTimeGrid and then reused; later refreshes only notify it.
     */
    private TimeSlotAdapter timeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not only while the view exists, and
        // unregistered in onDestroy so the bus keeps no reference after that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onCreateReservation(ReservationHolder holder) {
        // Any ReservationHolder posted to the default bus closes the host activity, whatever the
        // holder carries.
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meeting_room_fragment_search, container, false);
        // Binding must come first, because every step below touches a bound view.
        ButterKnife.bind(this, view);
        searchStep = 1;
        initDateStrings();
        setupCalendar();
        btnToday.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        initLocation();
        // Runs before any tap in this view, so the labels show whatever TimeSelector already
        // holds, or the choose-time prompt if nothing is selected.
        refreshTimeRange();
        // Sets year, month, day and the title; updateDate is not called here, so the day label and
        // the reservation list are filled in by onResume.
        setToday();
        initPlayerNumberList();

        return view;
    }


    private void resetToday() {
        setToday();
        // Pushes the new date into the day label, the reservation list and the visibility of the
        // today button.
        updateDate(year, month, day);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Must run before loadActiveReservations, which builds its month parameter from the year
        // and month set here.
        resetToday();
        loadActiveReservations();
    }

    private void setupCalendar() {
        // The listener gets this fragment so that calendar clicks can call back into it.
        CalendarDateSelectListener listener = new CalendarDateSelectListener(this);
        slSchedule.setOnCalendarClickListener(listener);
    }

    void showYearMonth(int year, int month, int day) {
        // Shows only the year and month, joined by the Chinese year and month characters; the day
        // argument is ignored. For example, year Y and month 3 give Y年3月.
        text_title.setText(year + "年" + month + "月");
    }

    final void updateDate(int year, int month, int day) {
        // The label is month-day with no zero padding, so month 3 and day 7 give 3-7.
        today_meeting.setText(month + "-" + day );
        refreshTodayReservations();
        // The today button is hidden only when the shown date is the current day, since pressing
        // it then would change nothing.
        if(DateHelper.isDateToday(year,month,day)){
            btnToday.setVisibility(View.GONE);
        }else{
            btnToday.setVisibility(View.VISIBLE);
        }
    }

    private void initDateStrings() {
        DateTime start = DateTime.now();
        // Midnight today and midnight tomorrow are formatted as yyyy-MM-dd HH:mm, so both strings
        // end in 00:00 and span exactly one day.
        startDateTime = start.withTimeAtStartOfDay().toString("yyyy-MM-dd HH:mm");

        DateTime end = start.plusDays(1);
        endDateTime = end.withTimeAtStartOfDay().toString("yyyy-MM-dd HH:mm");
    }


    private void initPlayerNumberList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvPlayerNumber.setLayoutManager(layoutManager);

        PlayerCountAdapter adapter = new PlayerCountAdapter(this);
        rvPlayerNumber.setAdapter(adapter);

        PlayerCountScrollListener listener = new PlayerCountScrollListener(this);
        rvPlayerNumber.addOnScrollListener(listener);

        // Starts the list scrolled to position 3; getPlayerCount also reads child index 3.
        rvPlayerNumber.scrollToPosition(3);
    }



    /**
     * The two panels exclude each other: each show method makes one visible and hides the other.
     */
    private void showSearchCondition() {
        llSearchConditionContainer.setVisibility(View.VISIBLE);
        llTodayReservationContainer.setVisibility(View.GONE);
    }
    private void showTodayReservation() {
        llSearchConditionContainer.setVisibility(View.GONE);
        llTodayReservationContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_today:
                resetToday();
                break;
            case R.id.btn_search:
                search();
                break;
            default:
                break;
        }

    }

    @OnClick(R.id.ll_time_range_container)
    public void onTimeSelected(View v) {
        // Toggles between the two panels, using the search condition panel's visibility as the
        // current state.
        if (llSearchConditionContainer.getVisibility() == View.VISIBLE) {
            showTodayReservation();
            // Leaving search mode drops the shared selection, so the grid and the start and end
            // labels fall back to unselected.
            TimeSelector.getInstance().clearSelection();
            refreshTimeGrid();
            setSearchVisible(false);
        } else {
            showSearchCondition();
            refreshTimeGrid();
            setSearchVisible(true);
        }
        // Runs in both branches so the labels match the selector after a possible clear.
        refreshTimeRange();
    }

    final void loadActiveReservations() {
        Map<String, String> params = new HashMap<>();
        // The month is sent without padding, so year Y and month 3 become Y-3; at most 100 active
        // reservations are requested.
        params.put("month", year + "-" + month);
        params.put("state", "active");
        params.put("per_page", "100");
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the subscriber can touch views.
        ApiClient
                .createRxService(ApiService.class)
                .getReservations(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())

                .subscribe(new ReservationListSubscriber(this));
    }

    final void processReservations() {
        // Passes each held reservation, in list order, to a ReservationNoOpAction built with this
        // fragment.
        Observable.from(todayReservations)
                .subscribe(new ReservationNoOpAction(this));
    }

    final void refreshTodayReservations() {
        // Clears the old rows first so that repeated calls do not stack duplicates.
        llTodayReservationContainer.removeAllViews();
        // Observable.from with no scheduler runs synchronously here, so every view the adder adds
        // is already in the container when the child count is checked below.
        Observable.from(todayReservations)
                .filter(new AlwaysTrueReservationFilter(this))
                .subscribe(new ReservationViewAdder(this));

        // With no rows, an empty view is shown instead; its reservation button runs
        // SearchClickListener, and its height is fixed at 300 dp converted to pixels for this
        // device.
        if (llTodayReservationContainer.getChildCount() <= 0) {
            View emptyTextView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, llTodayReservationContainer, false);
            Button reservationBtn = (Button) emptyTextView.findViewById(R.id.reservation_button);
            reservationBtn.setOnClickListener(new SearchClickListener(this));
            emptyTextView.getLayoutParams().height = DeviceInfo.dpToPx(getActivity(), 300.0F);
            llTodayReservationContainer.addView(emptyTextView);
        }
    }

    private void initLocation() {
        // Reads the cached user location. The name and its icon are shown only when the cache has
        // a location with a non-empty name; otherwise the icon is hidden and the name label keeps
        // its layout text.
        SpacesModel.LocationModel p = cache.get("user_location", SpacesModel.LocationModel.class);
        if(p!=null&& !TextUtils.isEmpty(p.name)){
            locationName.setText(p.name);
            image.setVisibility(View.VISIBLE);
        }else{
            image.setVisibility(View.GONE);
        }
    }

    private void refreshTimeRange() {
        TimeItemBean start = TimeSelector.getInstance().getStartTime();
        TimeItemBean stop = TimeSelector.getInstance().getEndTime();
        setTimeText(tvStartTime, start);
        setTimeText(tvEndTime, stop);
    }

    private void setTimeText(TextView target, TimeItemBean time) {
        // A null time and an empty time string both count as unselected and show the choose-time
        // prompt in the unselected color.
        if (time == null || TextUtils.isEmpty(time.getTimeStr())) {
            target.setText(CustomerApplication.getStringById(R.string.choose_time));
            target.setTextColor(getResources().getColor(R.color.time_unselected_color));
        } else {
            target.setText(time.getTimeStr());
            target.setTextColor(getResources().getColor(R.color.time_selected_color));
        }
    }

    /**
     * Builds a range in the shared TimeSelector from successive taps. With nothing picked (step
     * 0), a tap on slot 2 starts a range at 2. A following tap on 5 ends the range there, since 5
     * minus 2 is 3. A tap on 6 instead gives 4, which is more than 3, so a toast is shown and the
     * start stays at 2. A tap before the start, or any tap while the step is above 1, begins a new
     * range.
     */
    public void selectTimeSlot(int index) {
        int startIndex;
        int selectStep = TimeSelector.getInstance().getSelectStep();
        startIndex = TimeSelector.getInstance().getStartIndex();

        // A new range starts unless exactly one slot is picked and the index is not before it
        if (selectStep == 0 || selectStep > 1 || index < startIndex) {
            TimeSelector.getInstance()
                    .selectStart(index);
            refreshTimeGrid();
            refreshTimeRange();
        } else {
            if (selectStep == 1) {
                // Allows the end to be at most three slots after the start.
                if (index - startIndex > 3) {
                    ToastUtils.showInfo(getActivity(), CustomerApplication.getStringById(R.string.beyond_time));
                    refreshTimeGrid();
                    refreshTimeRange();
                } else {
                    TimeSelector
                            .getInstance()
                            .selectEnd(index);

                    refreshTimeGrid();
                    refreshTimeRange();
                }
            } else {
                TimeSelector
                        .getInstance()
                        .clearSelection();
                refreshTimeGrid();
                refreshTimeRange();
            }
        }
    }

    private void refreshTimeGrid() {
        if (timeAdapter == null) {
            // The adapter keeps the list returned here and receives this fragment as its third
            // argument.
            List<TimeItemBean> times = TimeSelector.getInstance().getTimeItems();
            timeAdapter = new TimeSlotAdapter(getActivity(), times,this);
            gvTime.setAdapter(timeAdapter);
        } else {
            timeAdapter.notifyDataSetChanged();
        }
    }

    public void setSearchVisible(boolean visible) {
        if (visible) {
            btnSearch.setVisibility(View.VISIBLE);
        } else {
            btnSearch.setVisibility(View.GONE);
        }
    }


    private void setToday() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added: March, which Calendar gives as 2, is
        // stored as 3.
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        showYearMonth(year, month, day);

    }

    final void setDate(int y, int m, int d) {
        this.year = y;
        this.month = m;
        this.day = d;
    }

    public void search() {
        // A search needs a complete range; otherwise only a prompt is shown and nothing opens.
        if (!TimeSelector.getInstance().isSelectionComplete()) {
            ToastUtils.showInfo(getActivity(), CustomerApplication.getStringById(R.string.please_choose_ok_time));
        } else {
            Bundle b = new Bundle();
            SearchParams searchParms = new SearchParams();
            searchParms.year = year;
            searchParms.month = month;
            searchParms.day = day;
            searchParms.startTime = TimeSelector.getInstance().getStartTime().getTimeStr();
            searchParms.endTime = TimeSelector.getInstance().getEndTime().getTimeStr();
            searchParms.playerCount = getPlayerCount();
            // SearchParams is passed as a Serializable under this key to SearchedRoomListFragment,
            // which is hosted in FragmentContainerActivity.
            b.putSerializable("ARG_TAG_SEARCH_PARAMS", searchParms);
            FragmentContainerActivity.startWithArguments(getActivity(), SearchedRoomListFragment.class, b);

        }
    }

    private int getPlayerCount() {
        // The child index counts the views currently attached to the RecyclerView, not adapter
        // positions, so the value read depends on what is scrolled into view.
        View view = rvPlayerNumber.getChildAt(3);
        PlayerCountViewHolder holder = (PlayerCountViewHolder)rvPlayerNumber.getChildViewHolder(view);
        return holder.playerCount;
    }

    @Override
    public void onValueChanged(int value) {
        // Treats the incoming int as a time slot index.
        selectTimeSlot(value);
    }

    /**
     * Inner holder whose reserve button opens OrderDetailFragment with an empty argument bundle,
     * launched from the host activity of fragment.
     */
    class MeetingRoomViewHolder extends RecyclerView.ViewHolder {
        MeetingRoomSearchFragment fragment;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_opacity)
        public TextView tvOpacity;
        @BindView(R.id.price)
        public TextView price;
        @BindView(R.id.ll_device_container)
        public LinearLayout llDeviceContainer;
        @BindView(R.id.btn_reserve)
        public Button btnReserve;

        @OnClick(R.id.btn_reserve)
        public void onButtonReserveClicked(View view) {
            Bundle args = new Bundle();
            FragmentContainerActivity.startWithArguments(fragment.getActivity(), OrderDetailFragment.class, args);
        }

        protected MeetingRoomViewHolder() {
            super(null);
        }
    }

    /**
     * The item view must itself be a TextView, since the constructor casts it to one; playerCount
     * is the value that getPlayerCount returns.
     */
    class PlayerCountViewHolder extends RecyclerView.ViewHolder {
        public int playerCount;
        public TextView label;

        public PlayerCountViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView;
        }
    }


}
