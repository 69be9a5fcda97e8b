/*
 * Shows the confirmation of a placed meeting-room reservation and, when its invoice is still
 * unpaid, starts payment. onCreateView reads the reservation, search parameters, room, invoice,
 * line item and creation time from the fragment arguments, marks each organization member who is
 * among the reservation's attendees as selected, loads the space and location from the cache and
 * fills in the title, time and address. onResume builds the participant grid from those isSelected
 * flags with an add tile first. The share button builds a plain-text summary for a share popup,
 * and the title bar's right action reloads locks and closes the activity.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.bean.CircleTransform;
import io.talvilia.client.bean.Invoice;
import io.talvilia.client.bean.SearchParams;
import io.talvilia.client.model.InvoiceModel;
import io.talvilia.client.model.MeetingRoomModel;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.model.ShareModel;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.model.UserModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.DateFormatUtils;
import io.talvilia.client.util.DateHelper;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.main.MainUtil;
import io.talvilia.client.view.NoScrollGridView;
import io.talvilia.client.view.share.SharePopupWindow;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReserveSuccessFragment extends CustomerBaseFragment {

    @BindView(R.id.room_name)
    TextView    room_name;
    @BindView(R.id.text_time)
    TextView    text_time;
    @BindView(R.id.meeting_room_name)
    TextView    meeting_room_name;
    @BindView(R.id.toolbar)
    RelativeLayout             toolbar;
    @BindView(R.id.participate_user)
    NoScrollGridView           participate_user;
    @BindView(R.id.inner_success)
    ScrollView                 scroll;
    String                     reservationId;
    private List<UserModel>          participants;
    /**
     * Static and pointed at the session user's own member list, so flags set here are visible to
     * anything else reading that list; onDestroy sets it to null.
     */
    public static List<UserModel>         organizationMembers;
    private SearchParams               searchParams;
    private MeetingRoomModel           meetingRoom;
    private SpacesModel                space;
    private SpacesModel.LocationModel  location;
    private UserModelInIf              userInfo;
    private ReserveParticipantAdapter  adapter;
    private ReservationModel           reservation;
    private Invoice                    invoice;
    private InvoiceModel.LineItemModel lineItem;
    /**
     * Creation time of the reservation, used to work out how many seconds remain for payment.
     */
    private Date                       createTime;



    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reserve_success, container, false);
        ButterKnife.bind(this, view);
        participants = new ArrayList<>();
        userInfo = UserSession.getUserModel();
        organizationMembers = userInfo.organization_members;
        reservation = (ReservationModel) getArgument("Reservation_model");
        searchParams = (SearchParams) getArgument("search_params_model");
        reservationId = (String) getArgument("reservation_id");


        meetingRoom = (MeetingRoomModel) getArgument("ARG_TAG_MEETING_ROOM");

        invoice = (Invoice)getArgument("invoice");
        lineItem = (InvoiceModel.LineItemModel)getArgument("line_items");
        createTime =(Date)getArgument("create_time");
        // Only runs when a reservation was passed; each member whose id equals an attendee's id is
        // flagged selected. Flags are only ever set, never cleared, so members flagged earlier
        // stay selected, and since these are the session's objects the flags outlive this
        // fragment.
        if(reservation != null)for (int i = 0; i < organizationMembers.size(); i++) {
            UserModel us = organizationMembers.get(i);
            for (UserModel userModel : reservation.attendees) {
                if (us.id.equals(userModel.id)) us.isSelected = true;
                }organizationMembers.set(i, us);
            }
        // Space and location come from the cache, not the arguments; both are used for the address
        // line and the share text.
        space = cache.getObject("user_space", SpacesModel.class);
        location = cache.getObject("user_location", SpacesModel.LocationModel.class);
        // Scrolls the content down by 20 pixels once the view is built.
        scroll.smoothScrollTo(0, 20);


        this.initViews();


        // Payment starts only when an invoice was passed and its status equals the localized
        // unpaid string; in that case lineItem must be present too, since its totals are read
        // directly.
        if (invoice != null && CustomerApplication.getStringById(R.string.invoice_unpaid).equals(invoice.getStatus())){
            // Remaining seconds are derived from the creation time by DateUtils and passed on to
            // the payment callback.
            int r_sec = DateUtils.getRemainingSeconds(createTime);
            payInvoice(invoice.getId(),invoice.getSerial_number(),r_sec,lineItem.total_credits,lineItem.total_points);
        }

        return view;
    }

    public void initViews() {
        setTitleWithRightText(toolbar, CustomerApplication.getStringById(R.string.order_finish), CustomerApplication.getStringById(R.string.finish));
        // Built from the raw month and day without padding, then parsed with the yyyy-MM-dd
        // pattern to get the weekday.
        String date = String.format("%s-%s-%s", searchParams.year, searchParams.month, searchParams.day);
        meeting_room_name.setText(meetingRoom.name);

        try {
            // Shows start and end slots, the month and day in Chinese form, then the weekday; a
            // parse failure only prints the stack trace and leaves the text unset.
            text_time.setText("时间:  " +
                            String.format("%s-%s %s月%s日", searchParams.startTime, searchParams.endTime, searchParams.month, searchParams.day) +
                            " " +
                            DateHelper.formatChineseWeekday(
                                    DateFormatUtils.parseDate(date, "yyyy-MM-dd")
                            )
            );
        } catch(java.text.ParseException e) {
            e.printStackTrace();
        }

        room_name.setText("地址:  "
                + space.name + "  " + location.name);
        participate_user.setOnItemClickListener(new ParticipateUserItemClickListener(this));
    }


    /**
     * The list is emptied and the add placeholder put back first, so position 0 is always the add
     * tile, followed by each flagged member.
     */
    @Override
    public void onResume() {
        super.onResume();
        participants.clear();
        // 首项为添加按钮
        participants.add(new UserModel());
        for (UserModel user : organizationMembers) {
            if (user.isSelected) {
                participants.add(user);
            } else {
                participants.remove(user);
            }
        }
        // A new adapter is set on each resume so the grid matches the rebuilt list.
        adapter = new ReserveParticipantAdapter(getContext(), participants);
        participate_user.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("========onDestroy==   ","   ===  "+organizationMembers.size());
        // Logs the member count, then drops the static reference to the session's member list.
        organizationMembers = null;

    }


    /**
     * The title bar's right text acts as a finish button: it reloads locks through MainUtil and
     * then closes the whole activity.
     */
    @Override
    public void onTitleBarClick(View titleBar) {
        super.onTitleBarClick(titleBar);
        MainUtil.loadLocks();
        getActivity().finish();
    }

    @OnClick(R.id.share)
    public void share(View view) {
        // Plain-text summary of location name, physical address, room and date with time range,
        // passed to the share popup as its content.
        String shareContentForMeetingRoom =
                "会议预定详情:\n"
                + location.name + "\n"
                + "地址:" + location.physical_address + "\n"
                + "会议室:" + meetingRoom.name + "\n"
                + "时间:" + String.format("%s年%s月%s日 %s-%s", searchParams.year, searchParams.month, searchParams.day, searchParams.startTime, searchParams.endTime);

        SharePopupWindow window = new SharePopupWindow(getActivity(), "" , shareContentForMeetingRoom);

        ShareModel shareContent = new ShareModel();

        window.show();

        // Anchored to the bottom center of the activity's success_lin view.
        window.showAtLocation((View) getActivity().findViewById(R.id.success_lin), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Grid adapter over the participants list: position 0 is the add tile, later positions show a
     * member's round avatar and name.
     */
    private class ReserveParticipantAdapter extends BaseAdapter {

        private List<UserModel> users;

        private Context context;

        public ReserveParticipantAdapter(Context context, List<UserModel> users) {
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

            ReserveParticipantViewHolder holder;

            // Inflates once per recycled view and keeps the two child views in a holder set as the
            // tag, so findViewById is not repeated on reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.participate_user_view_item, null);

                holder = new ReserveParticipantViewHolder();

                holder.avatar = (ImageView) convertView.findViewById(R.id.img_icon);
                holder.name = (TextView) convertView.findViewById(R.id.item_text1);

                convertView.setTag(holder);
            } else {
                holder = (ReserveParticipantViewHolder) convertView.getTag();
            }
            // Members get their thumbnail avatar cropped to a circle, with a round placeholder if
            // loading fails; position 0 shows a local add icon and the participant-count label.
            if(i > 0) {
                Glide.with(context).load(
                        user.getAvatar(ImageOptions.ImageSize.THUMBNAIL)).error(R.drawable.placeholder_round)
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(context)}).into(holder.avatar);

                holder.name.setText(user.name);
                holder.name.setTextColor(getResources().getColor(R.color.popup_bg_color_64));
            } else {
                Glide.with(context).load(Integer.valueOf(R.drawable.icon_common_add))
                        .into(holder.avatar);

                holder.name.setTextColor(getResources().getColor(R.color.service_text_background));
                holder.name.setText(CustomerApplication.getStringById(R.string.meeting_person_count));
            }

            return convertView;
        }

        class ReserveParticipantViewHolder {
            ImageView avatar;
            TextView name;
        }
    }

    /**
     * Does nothing when the invoice id is empty; otherwise shows loading and asynchronously
     * fetches the pay request, and PaymentCallback gets the serial number, remaining seconds,
     * total credits, id and total points.
     */
    private void payInvoice(String id, String serialNum,int remainSec, double totalPay, double totalPoint) {
        if (!TextUtils.isEmpty(id)) {
            showLoading();
            getApiService().getPayRequestInfo(id)
                    .enqueue(new PaymentCallback(ReserveSuccessFragment.this,serialNum,remainSec,totalPay,id,totalPoint));
        }
    }

}
