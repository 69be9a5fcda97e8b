/*
 * Shows the summary of a meeting-room booking before it is placed, and submits it. onCreateView
 * reads the search parameters and chosen room from the fragment arguments, starts two background
 * requests, binds the views and fills in the room name, devices, address, time slot, hours, unit
 * price and total price. onResume rebuilds the participant grid and the selected-device row from
 * the isSelected flags on the static organizationMembers and allDevices lists, so selections
 * changed while the fragment was paused show up when it returns. The submit button gathers the
 * start and end times, selected member ids, selected device ids and the typed title and notes into
 * a form map, and posts it for the room with ReservationCallback receiving the result.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.bean.CircleTransform;
import io.talvilia.client.bean.SearchParams;
import io.talvilia.client.model.DeviceModel;
import io.talvilia.client.model.MeetingRoomModel;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.model.UserModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.CommonUtils;
import io.talvilia.client.util.DateFormatUtils;
import io.talvilia.client.util.DateHelper;
import io.talvilia.client.util.TextColorUtils;
import io.talvilia.client.view.NoScrollGridView;


import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

public class OrderDetailFragment extends CustomerBaseFragment {


    @BindView(R.id.interspace_name)
    TextView  interspace_name;
    @BindView(R.id.tv_meeting_room_name)
    TextView  tvMeetingRoomName;
    @BindView(R.id.ll_device_container)
    LinearLayout ll_deviceContainer;
    @BindView(R.id.tv_hours)
    TextView  tvHours;
    @BindView(R.id.tv_time_slot)
    TextView  tvTimeSlot;
    @BindView(R.id.tv_unit_price)
    TextView  tvUnitPrice;
    @BindView(R.id.tv_total_price)
    TextView  tvTotalPrice;
    @BindView(R.id.additional_aevices)
    RelativeLayout additionalAevices;
    @BindView(R.id.toolbar)
    RelativeLayout         toolbar;
    @BindView(R.id.meeting_title)
    EditText meetingTitle;
    @BindView(R.id.participate_user)
    NoScrollGridView participate_user;
    @BindView(R.id.btn_submit_order)
    Button           btnSubmitOrder;
    @BindView(R.id.today_remain)
    TextView         today_remain;
    @BindView(R.id.this_month_remain)
    TextView         this_month_remain;
    @BindView(R.id.meeting_notes)
    EditText              meetingNotes;
    @BindView(R.id.ll_category_container)
    FlowLayout            llCategoryContainer;
    /**
     * Both come from the fragment arguments in onCreateView and are dereferenced without null
     * checks, so the arguments must always carry them.
     */
    MeetingRoomModel meetingRoom;
    SearchParams     searchParams;
    /**
     * Logged-in user from UserSession; its organization id and user id are sent with the
     * reservation.
     */
    private UserModelInIf    userInfo;
    /**
     * Backing list of the participant grid: index 0 is always an empty UserModel that the adapter
     * draws as the add tile, followed by the selected members.
     */
    private List<UserModel>  participants;

    /**
     * Static and pointed at the session user's own member list, not a copy, so the isSelected
     * flags on its items are the selection itself and are shared by every instance of this
     * fragment; onDestroy sets it to null.
     */
    public static List<UserModel>   organizationMembers;

    /**
     * Devices from allDevices whose isSelected flag was set, rebuilt on each onResume.
     */
    private List<DeviceModel> selectedDevices = new ArrayList<>();

    /**
     * Static and replaced with an empty list on every onCreateView, so any device selection starts
     * empty for each new fragment.
     */
    public static List<DeviceModel> allDevices;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Used only for the address line below.
        SpacesModel currentSpace = CustomerApplication.getCurrentSpace();
        SpacesModel.LocationModel currentLocationModel = CustomerApplication.getCurrentLocation();

        searchParams = (SearchParams) getArgument("ARG_TAG_SEARCH_PARAMS");
        meetingRoom = (MeetingRoomModel) getArgument("ARG_TAG_MEETING_ROOM");
        userInfo = UserSession.getUserModel();
        // Plain reference assignment, so flag changes made through this field change the session
        // user's list too.
        organizationMembers = userInfo.organization_members;

        participants = new ArrayList<>();

        allDevices = new ArrayList<>();

        // Both requests are issued before the view is inflated; their subscribers get results on
        // the main thread.
        loadMembers();

        this.loadDevices();


        // 初始化ui
        View view = inflater.inflate(R.layout.order_detail_fragment, container, false);
        // Must run before initViews and any view access below, otherwise the bound fields are
        // still null.
        ButterKnife.bind(this, view);
        initViews();

        tvMeetingRoomName.setText(meetingRoom.name);

        CommonUtils.addDeviceViews(ll_deviceContainer, meetingRoom.devices, getActivity());

        tvHours.setText(
            DateHelper.diffHours(searchParams.startTime, searchParams.endTime) + "小时"
        );

        interspace_name.setText("地址: " + currentSpace.name + "  " + currentLocationModel.name);
        try {
            // The date is rebuilt from year, month and day joined with dashes; if parsing fails,
            // only the stack trace is printed and the time-slot text stays unset.
            String formatDateString = DateHelper.formatChineseDate(
                    DateFormatUtils.parseDate(searchParams.year + "-" + searchParams.month + "-" + searchParams.day, "yyyy-MM-dd")
            );


            tvTimeSlot.setText(
                    String.format("时间: %s-%s", searchParams.startTime, searchParams.endTime)
                    + " "
                    + formatDateString
            );
        } catch(ParseException e) {
            e.printStackTrace();
        }

        // A price above zero is shown per hour in the highlight color; zero or a negative price
        // shows the free label instead.
        if(meetingRoom.listing_price > 0) {
            tvUnitPrice.setText(
                    TextColorUtils.formatColoredText(
                      getResources().getColor(R.color.login_button_text_254),
                      meetingRoom.listing_price + "/小时",
                      "" + meetingRoom.listing_price
                    )
            );
        } else {
            tvUnitPrice.setText(
                    CustomerApplication.getStringById(R.string.free)
            );
        }

        // Converted to Float so the product is floating point, for example a price of 50 over 2
        // hours is shown as "100.0元".
        float hours = new Float(
          DateHelper.diffHours(searchParams.startTime, searchParams.endTime)
        );
        tvTotalPrice.setText(
          TextColorUtils.formatColoredText(
            getResources().getColor(R.color.login_button_text_254),
            ((meetingRoom.listing_price * hours)) + "元",
            ((hours * meetingRoom.listing_price)) + "元")
        );
        additionalAevices.setOnClickListener(new OpenDevicesListener(this));

        return view;
    }


    /**
     * Requests the reservation usage on an io thread and delivers it on the main thread to
     * UsageLimitSubscriber, which holds this fragment.
     */
    public void loadDevices() {
        ApiClient.createRxService(ApiService.class)
                .getReservationUsage()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new UsageLimitSubscriber(this));

    }

    /**
     * Requests the device list on an io thread and delivers it on the main thread to
     * DeviceListSubscriber, which holds this fragment.
     */
    public void loadMembers() {
        ApiClient.createRxService(ApiService.class)
                .getDevices()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new DeviceListSubscriber(this));
    }

    @OnClick(R.id.btn_submit_order)
    public void onSubmitOrderButtonClicked(View view) {
        // The loading indicator is shown before the request; nothing in this method hides it, so
        // that is left to the callback.
        showLoading();
        Map<String, String> params = new HashMap<>();

        // buildDateTimeString receives the month reduced by one, while the midnight branch below
        // uses searchParams.month unchanged.
        String startTime = CommonUtils.buildDateTimeString(
                searchParams.year, searchParams.month-1, searchParams.day, searchParams.startTime
        );

        String endTime = CommonUtils.buildDateTimeString(
         searchParams.year, searchParams.month-1, searchParams.day, searchParams.endTime
        );

        // An end slot of "00:00" means midnight at the end of the chosen day, so it is parsed and
        // moved forward one day; for example a 22:00 to 00:00 booking ends at 00:00:00 of the next
        // day rather than before it starts. If parsing fails, endTime keeps the value built above.
        String timeSlot = searchParams.endTime;
        if(!TextUtils.isEmpty(timeSlot) && !TextUtils.isEmpty(timeSlot)) {
            StringBuffer endTimeBuffer = new StringBuffer();
            endTimeBuffer.append(searchParams.year).append("-").append(searchParams.month)
                    .append("-").append(searchParams.day).append(" ").append(timeSlot);

            if(!TextUtils.isEmpty(timeSlot)) {
                // 如果选中24点 也就是00:00, 则要加1天
                if(timeSlot.equals("00:00")) {
                    try {
                        Date dateTime = DateFormatUtils.parseDate(endTimeBuffer.toString(), "yyyy-MM-dd HH:mm");
                        Calendar now = Calendar.getInstance();
                        now.setTime(dateTime);
                        // 加一天
                        now.add(Calendar.DATE, 1);

                        // 反解析
                        endTime = DateFormatUtils.formatDate(now.getTime(), "yyyy-MM-dd HH:mm:ss");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        // Local builder shadowing the field; ids are joined with a trailing comma, so members 7
        // and 9 give "7,9," and no selection gives an empty string.
        StringBuffer participants = new StringBuffer();

        for(UserModel user : organizationMembers) {
            if(user.isSelected) {
                participants.append(user.id);
                participants.append(",");
            }
        }

        StringBuffer addtionalDevices = new StringBuffer();

        // Only devices that are still flagged are sent, in the same trailing-comma form as the
        // user ids.
        for(DeviceModel device : selectedDevices) {
            if(device.isSelected) {
                addtionalDevices.append(device.id);
                addtionalDevices.append(",");
            }
        }
        params.put("start_at", startTime);
        params.put("end_at", endTime);
        params.put("organization_id", userInfo.organization.id);
        params.put("contacts_id", userInfo.user.id);
        params.put("meeting_title", meetingTitle.getText().toString());
        params.put("notes", meetingNotes.getText().toString());
        params.put("source", "app");
        params.put("user_ids", participants.toString());
        params.put("additional_devices", addtionalDevices.toString());

        // The room id goes in the request path and the map as form fields.
        ApiClient.createRxService(ApiService.class)
                .createMeetingReservation(meetingRoom.id, params)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ReservationCallback(this));


    }

    /**
     * Called from onCreateView after binding, so toolbar and participate_user are already set.
     */
    public void initViews() {
        setTitle(toolbar, CustomerApplication.getStringById(R.string.order_detail));
        participate_user.setOnItemClickListener(new ParticipateListClickListener(this));
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list is emptied and the add placeholder put back first, so position 0 is always the
        // add tile.
        participants.clear();
        // 首项为添加按钮
        participants.add(new UserModel());
        for(UserModel member : organizationMembers) {
            if(member.isSelected) {
                participants.add(member);
            } else {
                participants.remove(member);
            }
        }

        // Rebuilt from allDevices each resume so devices picked while the fragment was paused
        // appear.
        selectedDevices.clear();
        for(DeviceModel device : allDevices) {
            if(device.isSelected) {
                selectedDevices.add(device);
            } else {
                selectedDevices.remove(device);
            }
        }

        // Redraws the flow row of selected devices from the fresh list.
        CommonUtils.addDeviceFlowViews(llCategoryContainer, selectedDevices, getActivity());

        // A new adapter is set on each resume, so the grid always reflects the rebuilt
        // participants list.
        OrderParticipantAdapter adapter = new OrderParticipantAdapter(getContext(), participants);
        participate_user.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the static reference to the session's member list once this fragment is gone;
        // allDevices is left as is.
        organizationMembers = null;
    }

    /**
     * Grid adapter over the participants list: position 0 is the add tile, later positions show a
     * member's round avatar and name.
     */
    private class OrderParticipantAdapter extends BaseAdapter {

        private List<UserModel> users;

        private Context context;

        public OrderParticipantAdapter(Context context, List<UserModel> users) {
            this.users = users;
            this.context = context;
        }

        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public Object getItem(int i) {
            return users.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Positions double as ids, since the list has no stable ids of its own.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            UserModel user = users.get(i);

            OrderParticipantViewHolder holder;

            // Inflates once per recycled view and keeps the two child views in a holder set as the
            // tag, so findViewById is not repeated on reuse.
            if(convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.participate_user_view_item, null);

                holder = new OrderParticipantViewHolder();

                holder.avatar = (ImageView) convertView.findViewById(R.id.img_icon);
                holder.name = (TextView) convertView.findViewById(R.id.item_text1);

                convertView.setTag(holder);
            } else {
                holder = (OrderParticipantViewHolder) convertView.getTag();
            }

            // Set on every bind because recycled views may come from either branch.
            holder.name.setTextSize(11);
            // Members get their thumbnail avatar cropped to a circle, with a round placeholder if
            // loading fails.
            if(i > 0) {
                Glide.with(context).load(
                        user.getAvatar(ImageOptions.ImageSize.THUMBNAIL)).error(R.drawable.placeholder_round)
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(context)}).into(holder.avatar);

                holder.name.setText(user.name);
                holder.name.setTextColor(getResources().getColor(R.color.popup_bg_color_64));
            } else {
                // The add tile shows a local drawable and the participant-count label in a
                // different color.
                Glide.with(context).load(Integer.valueOf(R.drawable.icon_common_add))
                        .into(holder.avatar);

                holder.name.setTextColor(getResources().getColor(R.color.service_text_background));
                holder.name.setText(CustomerApplication.getStringById(R.string.meeting_person_count));
            }

            return convertView;
        }

        class OrderParticipantViewHolder {
            ImageView avatar;
            TextView name;
        }
    }

}
