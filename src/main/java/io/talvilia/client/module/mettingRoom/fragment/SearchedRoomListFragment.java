/*
 * Shows, as a paged list, the meeting rooms available for the time window in the SearchParams
 * argument. onCreateView binds the views, reads the params, writes a title with time range, date
 * and hour count, sets up the XRecyclerView and sends the first room request for page 1. The
 * response goes to SearchedRoomListCallback, and RoomListAdapter draws whatever the rooms list
 * holds; each row's reserve button opens OrderDetailFragment with the params and the room. The
 * fragment stays registered on EventBus for its whole lifetime and closes its activity when a
 * ReservationHolder event is posted.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.bean.SearchParams;
import io.talvilia.client.event.ReservationHolder;
import io.talvilia.client.model.MeetingRoomModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.CommonUtils;
import io.talvilia.client.util.DateFormatUtils;
import io.talvilia.client.util.DateHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchedRoomListFragment extends CustomerBaseFragment {


    @BindView(R.id.mXRecyclerView)
    XRecyclerView mXRecyclerView;

    @BindView(R.id.text_title)
    TextView text_title;

    /**
     * Recomputed by loadRooms on every call from searchParams, in the format that
     * CommonUtils.buildDateTimeString returns.
     */
    private String startAt;
    private String endAt;
    /**
     * Read by the adapter by position; getItemCount treats null as an empty list.
     */
    List<MeetingRoomModel> rooms = new ArrayList();
    private SearchParams searchParams;

    RoomListAdapter roomAdapter;
    /**
     * Page number sent with each request; reset to 1 whenever the view is created.
     */
    int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so events also arrive while no view
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onCreateReservation(ReservationHolder holder) {
        getActivity().finish();
    }


    private UserModelInIf currentUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searched_room_list_fragment, container, false);
        ButterKnife.bind(this, view);
        currentUser = UserSession.getUserModel();
        page = 1;
        // Must run before updateTitle and loadRooms, because both read searchParams.
        loadSearchParams();
        try {
            updateTitle();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        initRecyclerView();
        loadRooms();
        return view;
    }

    private void updateTitle() throws ParseException {
        // Parses "year-month-day" with a yyyy-MM-dd pattern and uses month as given, unlike
        // loadRooms, which subtracts one.
        String date = DateHelper.formatChineseDate(DateFormatUtils
                .parseDate(searchParams.year + "-" + searchParams.month + "-" + searchParams.day, "yyyy-MM-dd"));
        String hours = DateHelper.diffHours(searchParams.startTime, searchParams.endTime);
        // Joins the start time, an em dash, the end time, the formatted date and the hour count
        // from diffHours.
        text_title.setText(searchParams.startTime + " — " + searchParams.endTime + "  " + date + "  共" + hours + "小时");
    }

    private void loadSearchParams() {
        searchParams = (SearchParams) getArgument("ARG_TAG_SEARCH_PARAMS");
    }

    private void initRecyclerView() {
        roomAdapter = new RoomListAdapter();
        // Pull-to-refresh is disabled and load-more is enabled before the loading listener is
        // attached.
        mXRecyclerView.setPullRefreshEnabled(false);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLoadingMoreProgressStyle(0);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mXRecyclerView.setAdapter(roomAdapter);
        mXRecyclerView.setLoadingListener(new RoomListRefreshLoadMoreListener(this));
    }

    /**
     * Adapter over the fragment's rooms list with a single view type, so every holder is a
     * MeetingRoomViewHolder.
     */
    class RoomListAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast is valid because onCreateViewHolder only ever builds a
            // MeetingRoomViewHolder.
            bindMeetingRoomViewHolder((MeetingRoomViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createMeetingRoomViewHolder(parent, viewType);
        }

        public MeetingRoomViewHolder createMeetingRoomViewHolder(ViewGroup parent, int viewType) {
            View rootView = getLayoutInflater(null).inflate(R.layout.searched_meeting_room_item1, parent, false);

            return new MeetingRoomViewHolder(rootView);
        }

        public void bindMeetingRoomViewHolder(MeetingRoomViewHolder holder, int position) {
            // The room must be set before bindData reads it; because holders are reused, each bind
            // replaces the previous room.
            holder.room = rooms.get(position);
            holder.bindData();
        }

        @Override
        public int getItemCount() {
            return rooms == null ? 0 : rooms.size();
        }
    }

    /**
     * An inner class rather than a static one, so bindData and the reserve click can read the
     * fragment's searchParams and getActivity().
     */
    class MeetingRoomViewHolder extends RecyclerView.ViewHolder {
        public MeetingRoomModel room;
        @BindView(R.id.tv_name)
        public TextView tvName;

        @BindView(R.id.tvOpacity)
        public TextView tvOpacity;

        @BindView(R.id.ll_device_container)
        public LinearLayout llDeviceContainer;

        @BindView(R.id.price)
        public TextView price;

        @BindView(R.id.btn_reserve)
        public Button btnReserve;

        public View rootView;
        public LayoutInflater inflater;

        public MeetingRoomViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            inflater = LayoutInflater.from(rootView.getContext());
            // Binds this holder's @BindView fields to views inside rootView.
            ButterKnife.bind(this, rootView);
        }

        public void bindData() {
            tvName.setText(room.name);
            // A price of zero or less shows the free label; listing_price 50 shows "50" followed
            // by the per-hour suffix.
            if (room.listing_price > 0) {
                price.setText(room.listing_price + "/小时");
            } else {
                price.setText(CustomerApplication.getStringById(R.string.free));
            }

            tvOpacity.setText(room.capacity + "人");
            CommonUtils.addDeviceViews(llDeviceContainer, room.devices, getActivity());
        }

        @OnClick(R.id.btn_reserve)
        public void onButtonReserveClicked(View view) {
            Bundle arguments = new Bundle();
            // OrderDetailFragment receives the same SearchParams and the tapped room under these
            // two keys.
            arguments.putSerializable("ARG_TAG_SEARCH_PARAMS", searchParams);
            arguments.putSerializable("ARG_TAG_MEETING_ROOM", room);
            FragmentContainerActivity.startWithArguments(getActivity(), OrderDetailFragment.class, arguments);
        }
    }


    final void loadRooms() {
        Map<String, String> params = new HashMap<>();
        // playerCount is sent as the capacity value, together with filter "available".
        params.put("capacity", String.valueOf(searchParams.playerCount));
        params.put("filter", "available");
        // month - 1 goes to buildDateTimeString, while updateTitle uses month unchanged; for month
        // 3 this call receives 2.
        startAt = CommonUtils.buildDateTimeString(searchParams.year, searchParams.month - 1, searchParams.day, searchParams.startTime);
        endAt = CommonUtils.buildDateTimeString(searchParams.year, searchParams.month - 1, searchParams.day, searchParams.endTime);
        params.put("start_at", startAt);
        params.put("end_at", endAt);
        // Sent as a decimal string, for example "1" on the first load.
        params.put("page", "" + page);

        ApiService service = ApiClient.createRxService(ApiService.class);

        // The request runs on the io scheduler, and SearchedRoomListCallback is called on the
        // Android main thread.
        service.getMeetingRooms(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SearchedRoomListCallback(this));
    }
}
