/*
 * Screen listing door-open events for one selected day, with a calendar to pick the day and a
 * histogram footer of check-in times. onCreateView binds views, builds the list with a header and
 * footer, selects today and starts two Retrofit requests. loadRecords fills records through
 * OpenDoorRecordLoadCallback. loadHistogram fills histogramRecords through
 * OpenDoorRecordHistogramCallback, which then calls refreshHistogram. Picking a date or retrying
 * reloads only the records, while LoadMoreScrollListener and its reset subscribers write
 * loadMoreLocked, scrollPosition and wasAtTop.
 */
package io.talvilia.client.module.lock.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.util.DateHelper;
import io.talvilia.client.model.OpenDoorRecordModel;
import io.talvilia.client.view.HistogramView;
import io.talvilia.client.view.calendar.OnCalendarClickListener;
import io.talvilia.client.view.calendar.schedule.XScheduleLayout;
import io.talvilia.client.view.calendar.schedule.XScheduleRecyclerView;
import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenDoorRecordFragment extends CustomerBaseFragment implements HistogramView.AverageListener, OnCalendarClickListener {

    @BindView(R.id.toolbar)
    RelativeLayout mToolBar;
    @BindView(R.id.rvScheduleList)
    XScheduleRecyclerView mRecyclerView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Created in initRecyclerView. Both callbacks call notifyDataSetChanged on it after changing
     * data.
     */
    OpenDoorRecordAdapter adapter;
    /**
     * Assigned in createHeaderView; OpenDoorRecordLoadCallback changes its visibility after each
     * successful load.
     */
    TextView headerText;
    /**
     * histogramView, averageText, todayText and promptView come from createFooterView, so they
     * stay null until initRecyclerView has run.
     */
    private HistogramView histogramView;

    private TextView averageText;
    TextView todayText;
    private TextView promptView;

    @BindView(R.id.slSchedule)
    XScheduleLayout slSchedule;


    /**
     * Holds the selected date with a 1-based month (January = 1), because every setDate caller
     * adds 1 to a 0-based month.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    /**
     * The adapter reads this field directly at bind time; the load callback clears and refills it.
     * histogramRecords is only appended to by the histogram callback.
     */
    List<OpenDoorRecordModel> records = new ArrayList<>();
    List<OpenDoorRecordModel> histogramRecords = new ArrayList<>();
    boolean loadMoreLocked = false;
    /**
     * Starts at 0 as an int default; LoadMoreScrollListener then keeps it at 0 or -1.
     */
    int scrollPosition;
    boolean wasAtTop = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root layout_ attributes are not applied
        // here.
        View view = inflater.inflate(R.layout.fragment_open_door_record, null);
        // Binding must come first because initRecyclerView and the slSchedule call use the
        // @BindView fields.
        ButterKnife.bind(this, view);

        initRecyclerView(view);
        setToolbarTitle();
        slSchedule.setOnCalendarClickListener(this);

        // The date must be set before the request range below is built from it.
        resetToToday();

        // Page 1 with 100 per page, so at most the first 100 events of the day are requested.
        loadRecords(
                DateHelper.dayStartString(selectedYear, selectedMonth, selectedDay),
                DateHelper.endOfDayString(selectedYear, selectedMonth, selectedDay),
                "1", "100");
        // This request runs alongside the records request; each callback writes its own list.
        loadHistogram();

        return view;
    }

    private void resetToToday() {
        Calendar calendar = Calendar.getInstance();
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Rebuilds the bars from histogramRecords. Each record becomes a bar of value 1 at its
     * created_at in a fixed grey. With no records, the prompt is shown and an empty list replaces
     * the old bars.
     */
    final void refreshHistogram() {
        ArrayList<HistogramView.Bar> barLists = new ArrayList<>();
        if (histogramRecords != null && histogramRecords.size() > 0) {
            promptView.setVisibility(View.GONE);

            histogramView.setVisibility(View.VISIBLE);
            for (int i = 0; i < histogramRecords.size(); i++) {
                barLists.add(histogramView.new Bar(1, histogramRecords.get(i).created_at, Color.parseColor("#b6bcc8"), null, null));
            }
        } else {
            promptView.setVisibility(View.VISIBLE);
            histogramView.setVisibility(View.GONE);
        }
        histogramView.setBarLists(barLists);
        histogramView.invalidate();
    }

    /**
     * Shows the loading indicator, which OpenDoorRecordLoadCallback dismisses on success and on
     * failure. The four arguments are sent as string query values.
     */
    private void loadRecords(String from, String to, String page, String per_page) {
        showLoading();

        Map<String, String> query = new HashMap<>();
        query.put("from", from);
        query.put("to", to);
        query.put("page", page);
        query.put("per_page", per_page);
        getApiService().getLockEvents(query).enqueue(new OpenDoorRecordLoadCallback(this));
    }

    /**
     * Retry reloads the currently selected day, not necessarily today.
     */
    @Override
    public void onNoDataRetry() {
        loadRecords(
                DateHelper.dayStartString(selectedYear, selectedMonth, selectedDay),
                DateHelper.endOfDayString(selectedYear, selectedMonth, selectedDay),
                "1", "100");
    }

    /**
     * The range runs from DateHelper's oldest day start to the end of today and ignores the
     * selected date, so changing the date does not reload the histogram.
     */
    private void loadHistogram() {
        Map<String, String> query = new HashMap<>();
        query.put("from", DateHelper.getOldestDayStart());
        query.put("to", DateHelper.getEndOfToday());

        getApiService().getCheckinRecords(query, true).enqueue(new OpenDoorRecordHistogramCallback(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus eventBus = EventBus.getDefault();
        eventBus.unregister(this);
    }


    // Views
    private View createHeaderView() {

        // With a null root, attachToRoot has no effect; addHeaderView attaches the view.
        RelativeLayout headerView = (RelativeLayout) getLayoutInflater(null).inflate(R.layout.fragment_open_header_view, null, true);

        headerText = (TextView) headerView.findViewById(R.id.text);
        return headerView;
    }

    private View createFooterView() {
        LinearLayout footerView = (LinearLayout) getLayoutInflater(null).inflate(R.layout.fragment_open_foot_view, null, true);
        histogramView = (HistogramView) footerView.findViewById(R.id.his_view);
        promptView = (TextView) footerView.findViewById(R.id.prompt);
        // Registers this fragment so onAverageChanged receives the histogram's average text.
        histogramView.setAverage(this);

        averageText = (TextView) footerView.findViewById(R.id.average_text);
        todayText = (TextView) footerView.findViewById(R.id.today_text);

        return footerView;
    }

    public void setToolbarTitle() {
        setTitle(mToolBar, CustomerApplication.getStringById(R.string.open_list));
    }

    private void initRecyclerView(View root) {

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        // The header and footer are added before the adapter is set. The footer holds the views
        // that refreshHistogram and the histogram callback use.
        mRecyclerView.addHeaderView(createHeaderView());
        mRecyclerView.addFooterView(createFooterView());
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // This listener writes loadMoreLocked, scrollPosition and wasAtTop on this fragment.
        mRecyclerView.setOnScrollListener(new LoadMoreScrollListener(this));

        adapter = new OpenDoorRecordAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onAverageChanged(String average) {

        // Prefixes the average with a fixed label.
        averageText.setText("日平均值: " + average);
    }


    /**
     * Reads records on every call, so after records changes, notifyDataSetChanged is needed for
     * the list to match.
     */
    class OpenDoorRecordAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindRecordViewHolder((OpenDoorRecordViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createRecordViewHolder(parent, viewType);
        }

        /**
         * Inflates against parent without attaching, so the row gets layout params suited to the
         * list.
         */
        public OpenDoorRecordViewHolder createRecordViewHolder(ViewGroup parent, int viewType) {
            View open_door_record_layout = getLayoutInflater(null).inflate(R.layout.open_door_record_item, parent, false);
            return new OpenDoorRecordViewHolder(open_door_record_layout);
        }

        public void bindRecordViewHolder(OpenDoorRecordViewHolder holder, int position) {
            // position indexes records directly and must be below its current size.
            holder.model = records.get(position);
            holder.bindData();
        }

        @Override
        public int getItemCount() {
            return records == null ? 0 : records.size();
        }
    }

    class OpenDoorRecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.odr_img)
        public ImageView odr_img;
        @BindView(R.id.odr_name)
        public TextView odr_name;
        @BindView(R.id.odr_time)
        public TextView odr_time;
        public OpenDoorRecordModel model;


        public OpenDoorRecordViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target; ButterKnife.bind then fills the @BindView fields
            // through the generated binder.
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        public void bindData() {
            // Every row loads the same drawable. Glide is tied to the fragment, so the load
            // follows the fragment's lifecycle.
            Glide.with(OpenDoorRecordFragment.this)
                    .load(R.drawable.icon_shop_yellow).into(odr_img);
            odr_name.setText(model.lock_name);
            if (model.created_at != null)
                odr_time.setText("" + model.getCreatedAtFormatString());


        }


        /**
         * The tap is only logged.
         */
        @Override
        public void onClick(View v) {

            Log.e("--------------", "点击item");

        }
    }


    /**
     * Months arrive 0-based here, so March arrives as 2 and is stored as 3 before the day's range
     * is requested.
     */
    @Override
    public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
        setDate(year, monthOfYear + 1, dayOfMonth);
        loadRecords(DateHelper.dayStartString(selectedYear, selectedMonth, selectedDay),
                DateHelper.endOfDayString(selectedYear, selectedMonth, selectedDay),
                "1", "100");
    }


    /**
     * Only stores the date; callers start any reload themselves.
     */
    private void setDate(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }
}
