/*
 * Shows one reservation: its state, contact, time, place, price, devices and participants. It also
 * lets the contact cancel an upcoming booking and lets the user phone the contact. onCreateView
 * reads the reservation id argument and starts an RxJava fetch on the io scheduler, observed on
 * the main thread by ReservationDetailSubscriber. showDetail fills every view from the reservation
 * field, so that field must be set before showDetail is called. The participant grid is drawn from
 * attendees. For the host, attendees is built from the isSelected flags on the static participants
 * list, with an optional "add" entry first. onResume rebuilds attendees when needsRefresh and
 * isHost are both true.
 */
package io.talvilia.client.fragment;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.model.UserModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.CommonUtils;
import io.talvilia.client.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约详情
 */

public class ReservationDetailFragment extends CustomerBaseFragment {
    @BindView(R.id.toolbar) RelativeLayout toolbar;
    @BindView(R.id.tv_contacts_state) TextView tvContactsState;
    @BindView(R.id.user_icon) ImageView userIcon;
    @BindView(R.id.tv_contacts_name) TextView tvContactsName;
    @BindView(R.id.tv_time_slot) TextView tvTimeSlot;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_area_name) TextView tvAreaName;
    @BindView(R.id.my_initiate) LinearLayout myInitiate;
    @BindView(R.id.interspaceName) TextView interspaceName;
    @BindView(R.id.money) TextView money;
    @BindView(R.id.participate_user) NoScrollGridView participate_user;
    @BindView(R.id.ll_device_container) LinearLayout llDeviceContainer;
    @BindView(R.id.equipment) LinearLayout equipment;
    @BindView(R.id.cancel) Button cancel;
    @BindView(R.id.scroll_view) ScrollView scroll_view;

    String reservationId;
    ReservationModel reservation;
    UserModelInIf currentUser;
    /**
     * Set by showDetail when the current user's trimmed id equals the host's. It decides how
     * attendees is built and whether position 0 is the "add" entry.
     */
    private boolean isHost;
    /**
     * Static, so it is shared by every instance and reachable from other classes. onCreateView
     * points it at the current user's organization_members list itself, so isSelected flags set on
     * these models stay on that list.
     */
    public static List<UserModel> participants;
    //whether the participant grid starts with an "add" entry
    private boolean hasPlaceholder;
    /**
     * The exact list handed to ParticipantAdapter. Clearing or refilling it changes what the grid
     * shows once a new adapter is set.
     */
    List<UserModel> attendees;
    /**
     * Reset to false on each view creation. onResume rebuilds the grid only while this is true and
     * the user is the host, then clears it.
     */
    boolean needsRefresh;
    private ParticipantAdapter participantAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        currentUser = UserSession.getUserModel();

        // The argument key must match, character for character, the key the caller stores the id
        // under. If it is missing, no load starts.
        reservationId = (String) getArgument("reaervation_id");
        participants = currentUser.organization_members;
        View view = inflater.inflate(R.layout.reservation_detail_fragment, container, false);
        ButterKnife.bind(this, view);

        needsRefresh = false;
        attendees = new ArrayList<>();

        scroll_view.smoothScrollTo(0, 20);
        if (reservationId != null) {
            showLoading();
            loadReservation(reservationId);
        }
        return view;
    }

    @OnClick(R.id.icon_common_phone)
    public void onClick(View v){
        //手机号验证
        if (reservation == null || TextUtils.isEmpty(reservation.contacts_phone)){
            Toast.makeText(getContext(), CustomerApplication.getStringById(R.string.nono_phone_number), Toast.LENGTH_SHORT).show();
        }else if (!CommonUtils.isValidPhoneNumber(reservation.contacts_phone)){
            Toast.makeText(getContext(), CustomerApplication.getStringById(R.string.phone_number_error), Toast.LENGTH_SHORT).show();
        }else{
            //跳转拨号页面
            if (AndPermission.hasPermission(getActivity(), "android.permission.CALL_PHONE")){
                startActivity(new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + reservation.contacts_phone)));
            }else{
                // Without CALL_PHONE the permission is requested with code 100. The answer comes
                // back through onRequestPermissionsResult to permissionCallback.
                AndPermission.with(getActivity()).requestCode(100).permission(new String[]{"android.permission.CALL_PHONE"}).send();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }

    /**
     * Created when the fragment is constructed, with this fragment passed in. The permission
     * result is routed here.
     */
    private PermissionListener permissionCallback = new CallPermissionListener(this);

    private void loadReservation(String reservationId) {
        // subscribeOn runs the request on the io scheduler. observeOn delivers the result on the
        // main thread, where the subscriber may touch views.
        ApiService apiService = ApiClient.createRxService(ApiService.class);
        apiService.getReservation(reservationId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ReservationDetailSubscriber(this));
    }

    public void showDetail() {
        // The title is captured here and applied with setTitle at the end, after the rest of the
        // views are filled.
        String areaNameTemp = "";
        if (reservation != null){
            areaNameTemp = reservation.area_name;
        }
        tvContactsState.setText(reservation.progress.name);
        tvContactsState.setBackgroundResource(reservation.progress.bgRes);
        tvContactsState.setTextColor(getContext().getResources().getColor(reservation.progress.colorRes));
        tvContactsName.setText(reservation.contacts_name);
        tvTimeSlot.setText(reservation.getTimeSlot());
        tvTimeSlot.setText(reservation.getTimeSlot()+"");
        tvDate.setText(reservation.getDateWeekString());

        interspaceName.setText(reservation.space.name + "  " + reservation.location.name + "");
        // A listing price of 0 shows an empty label instead of "0".
        if (reservation.listing_price == 0){
            money.setText("");
        }else{
            money.setText(reservation.listing_price+"");
        }
        //加载用户头像
        Glide.with(this)
                .load(reservation.host.getAvatar(ImageOptions.ImageSize.THUMBNAIL))
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(getActivity())})
                .into(userIcon);

        tvAreaName.setText(reservation.area_name);
        isHost = false;
        hasPlaceholder = false;

        // Both ids are trimmed before comparison, so surrounding whitespace does not change the
        // host check.
        if (currentUser.user.id.trim().equals(reservation.host.id.trim())) {
            isHost = true;
        }
        attendees.clear();
        if (isHost) {
            // Marks every organization member whose id matches one of the reservation's attendees.
            // This loop only sets flags to true and never clears any.
            for (int i = 0; i < participants.size(); i++) {
                UserModel user = participants.get(i);
                for (UserModel attendee : reservation.attendees) {
                    if (user.id.equals(attendee.id)) {
                        participants.get(i).isSelected = true;
                    }
                }
            }
            // The "add" entry goes first only while the reservation is upcoming or proceeding.
            // hasPlaceholder records this so the adapter and onResume treat position 0 the same
            // way.
            if (reservation.progress.name.equals(ReservationModel.Progress.upcoming.name) || reservation.progress.name.equals(ReservationModel.Progress.proceeding.name)) {
                hasPlaceholder = true;
                attendees.add(new UserModel());
            }
            // Order is placeholder (if any), host, then selected members in list order. For
            // example, members A and B with only A attending give [add, host, A]. remove drops the
            // first equal element of an unselected member if it is present.
            attendees.add(reservation.host);
            for (UserModel user : participants) {
                if (user.isSelected) {
                    attendees.add(user);
                } else {
                    attendees.remove(user);
                }
            }
        } else {
            // For a non-host the grid shows the host followed by the reservation's attendees in
            // server order, with no "add" entry.
            attendees.add(reservation.host);
            for (UserModel user : reservation.attendees){
                attendees.add(user);
            }
        }

        participantAdapter = new ParticipantAdapter(getContext(), attendees);
        participate_user.setAdapter(participantAdapter);


        // The device rows are added and the section shown only when devices is non-empty.
        // Otherwise the section is hidden.
        if (reservation.devices.size() > 0){
            CommonUtils.addDeviceViews(llDeviceContainer,reservation.devices, getActivity());
            equipment.setVisibility(View.VISIBLE);
        }else{
            //隐藏设备
            equipment.setVisibility(View.GONE);
        }

        // Cancelling is offered only while the reservation is upcoming and the current user is its
        // contact, with both ids trimmed.
        if (reservation.progress.name.equals(ReservationModel.Progress.upcoming.name) && currentUser.user.id.trim().equals(reservation.contacts_id.trim())) {
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new ReservationCancelClickListener(this));
        }else{
            cancel.setVisibility(View.GONE);
        }
        setupItemClick();

        setTitle(toolbar, areaNameTemp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds attendees in the same order as showDetail, but from the current isSelected
        // flags and without re-marking from the server's attendees. Changes made to those flags
        // elsewhere therefore show up here. It reuses the hasPlaceholder value from the last
        // showDetail.
        if (needsRefresh && isHost) {
            attendees.clear();
            if (hasPlaceholder) {
                attendees.add(new UserModel());
            }
            attendees.add(reservation.host);
            for (UserModel user : participants) {
                if (user.isSelected) {
                    attendees.add(user);
                } else {
                    attendees.remove(user);
                }
            }
            // A fresh adapter is set so the grid redraws from the rebuilt list.
            participantAdapter = new ParticipantAdapter(getContext(), attendees);
            participate_user.setAdapter(participantAdapter);
            needsRefresh = false;
        }
    }

    private void setupItemClick() {
        participate_user.setOnItemClickListener(new ReservationUserItemClickListener(this));
    }

    private class ParticipantAdapter extends BaseAdapter {
        private List<UserModel> users;
        private Context context;

        public ParticipantAdapter(Context context, List<UserModel> users) {
            // Keeps a reference to the caller's list, not a copy, so later edits to attendees are
            // what it reads.
            this.users = users;
            this.context = context;
        }

        @Override public int getCount() {
            return users.size();
        }

        @Override public Object getItem(int position) {
            return users.get(position);
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {

            final UserModel user = users.get(position);
            ParticipantViewHolder holder;
            if (convertView == null) {
                // Rows are inflated without a parent. The two child views are looked up once and
                // cached in a holder stored as the row's tag, which is reused on recycling.
                convertView = LayoutInflater.from(context).inflate(R.layout.participate_user_view_item, null);
                holder = new ParticipantViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
                holder.nameText = (TextView) convertView.findViewById(R.id.item_text1);
                convertView.setTag(holder);
            } else {
                holder = (ParticipantViewHolder) convertView.getTag();
            }

            // Only when the grid was built with the "add" entry is position 0 drawn as that entry.
            // In that case the empty UserModel at index 0 is never read. Every other position, and
            // every position otherwise, shows a user's avatar and name.
            if (isHost && hasPlaceholder) {
                if (position > 0) {
                    Glide.with(context).load(user.getAvatar(ImageOptions.ImageSize.THUMBNAIL))
                            .error(R.drawable.placeholder_round)
                            .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(context)})
                            .into(holder.icon);
                    holder.nameText.setText(user.name);
                    holder.nameText.setTextColor(getResources().getColor(R.color.popup_bg_color_64));
                } else if (position == 0) {
                    // Passing the drawable's resource id to Glide shows the "add" icon through the
                    // same loader used for avatars.
                    Glide.with(context).load(Integer.valueOf(R.drawable.icon_common_add)).into(holder.icon);
                    holder.nameText.setText(CustomerApplication.getStringById(R.string.meeting_person_count));
                    holder.nameText.setTextColor(getResources().getColor(R.color.service_text_background));
                }
            } else {
                Glide.with(context).load(user.getAvatar(ImageOptions.ImageSize.THUMBNAIL))
                        .error(R.drawable.placeholder_round)
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(context)})
                        .into(holder.icon);
                holder.nameText.setText(user.name);
                holder.nameText.setTextColor(getResources().getColor(R.color.popup_bg_color_64));
            }

            return convertView;
        }

        /**
         * Caches the row's icon and name views so recycled rows skip findViewById.
         */
        class ParticipantViewHolder {
            ImageView icon;
            TextView nameText;
        }
    }
}
