/*
 * Shows the users held in ReservationDetailFragment.participants as a list with avatar, name and a
 * check mark, and sends the selected ones to the server. onCreateView binds the views, reads the
 * reservation id, attaches UserListAdapter and installs a ReservationUserSelectListener built on
 * this fragment. The adapter keeps no copy of the list and reads the shared static list on every
 * call. Tapping the title bar's right text collects the ids of users whose isSelected is true and
 * posts them with updateReservationAttendees.
 */
package io.talvilia.client.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.bean.CircleTransform;
import io.talvilia.client.model.UserModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约人员列表
 */
public class ReservationUserListFragment extends CustomerBaseFragment{

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.user_list)
    ListView user_list;
    UserListAdapter adapter;
    private String reservationId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.participate_user_list, container, false);
        ButterKnife.bind(this, view);
        // Must run before any call to onTitleBarClick, which sends this id to updateReservationAttendees.
        reservationId = (String) getArgument("reservation_id");
        adapter = new UserListAdapter(getActivity());
        user_list.setAdapter(adapter);
        initView();

        return view;
    }

    public void initView() {

        setTitleWithRightText(toolbar, CustomerApplication.getStringById(R.string.person), CustomerApplication.getStringById(R.string.finish));
        user_list.setOnItemClickListener(new ReservationUserSelectListener(this));
    }

    @Override
    public void onTitleBarClick(View view) {
        super.onTitleBarClick(view);
        Map<String, String> data = new HashMap<String, String>();
        // Each selected id is followed by a comma, so ids 3 and 7 give "3,7," and no selection
        // gives an empty string; the order follows the participants list.
        StringBuffer userIds = new StringBuffer();
        for (UserModel user : ReservationDetailFragment.participants) {
            if (user.isSelected) {
                userIds.append(user.id);
                userIds.append(",");

            }
        }
        data.put("user_ids", userIds.toString());
        // The request is only queued here; finish() on the next line runs without waiting for
        // ReservationUserListCallback, which is given this fragment.
        getApiService().updateReservationAttendees(reservationId,data).enqueue(new ReservationUserListCallback(this));
        getActivity().finish();
    }


    class UserListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;
        /**
         * These three fields are overwritten on every getView call, so they only point at the
         * views of the row bound last.
         */
        private ImageView userIcon;
        private ImageView selectedIcon;
        private TextView nameView;

        public UserListAdapter(Context context){
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Count and items are read from the shared static list on each call, so the adapter
            // follows that list's current size and order.
            return ReservationDetailFragment.participants.size();
        }

        @Override
        public Object getItem(int position) {
            return ReservationDetailFragment.participants.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change whenever the list's order changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                // Rows are inflated without a parent and reused when the ListView supplies
                // convertView; the views are looked up again on each call because no holder is
                // stored.
                convertView = inflater.inflate(R.layout.participate_user_list_item, null);
            }
            userIcon = (ImageView) convertView.findViewById(R.id.user_icon);
            selectedIcon = (ImageView) convertView.findViewById(R.id.selected);

            nameView = (TextView) convertView.findViewById(R.id.user_name);
            UserModel user = ReservationDetailFragment.participants.get(position);
            // Glide loads the thumbnail avatar, shows placeholder_round until it arrives and draws
            // it through CircleTransform.
            Glide.with(context).load(user.getAvatar(ImageOptions.ImageSize.THUMBNAIL)).placeholder(R.drawable.placeholder_round).transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(context)}).into(userIcon);
            nameView.setText(user.name);
            Log.e("========   ", "   ===  " + user.isSelected);
            // Visibility is set in both branches because a reused row may still carry the check
            // mark of a user shown earlier.
            if (user.isSelected) {
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                selectedIcon.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
