/*
 * Lets the user pick attendees for a reservation from ReserveSuccessFragment.organizationMembers
 * and sends the chosen ids to the server. onCreateView reads the reservation id from the
 * "reservation_id" argument and attaches an adapter that shows each member with a checkmark for
 * isSelected. Row taps go to ParticipateUserListFragmentItemClickListener. The right toolbar
 * action gathers the selected ids, enqueues an updateReservationAttendees call whose result goes
 * to ParticipateUserCallback, and closes the activity.
 */
package io.talvilia.client.fragment;

import android.content.Context;
import android.os.Bundle;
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
import io.talvilia.client.module.mettingRoom.fragment.ReserveSuccessFragment;

import java.util.HashMap;
import java.util.Map;

public class ParticipateUserListFragment extends CustomerBaseFragment {

	@BindView(R.id.user_list)
	ListView user_list;
	@BindView(R.id.toolbar)
	RelativeLayout toolbar;

	ParticipateUserListFragmentAdapter adapter;

	/**
	 * Set in onCreateView; submitUsers sends the attendee update for this reservation.
	 */
	private String reservationId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.participate_user_list, container, false);
		ButterKnife.bind(this, view);
		reservationId = (String) getArgument("reservation_id");
		adapter = new ParticipateUserListFragmentAdapter(getActivity());
		user_list.setAdapter(adapter);
		setupToolbar();
		return view;
	}

	public void setupToolbar() {
		setTitleWithRightText(toolbar, CustomerApplication.getStringById(R.string.person), CustomerApplication.getStringById(R.string.finish));

		user_list.setOnItemClickListener(new ParticipateUserListFragmentItemClickListener(this));
	}

	@Override
	public void onTitleBarClick(View view) {
		super.onTitleBarClick(view);
		StringBuffer s = new StringBuffer();
		// Builds a comma list with a trailing comma: selected ids 7 and 9 give "7,9,". With
		// nothing selected, an empty string is sent.
		for (UserModel u : ReserveSuccessFragment.organizationMembers) {
			if (u.isSelected) {
				s.append(u.id);
				s.append(",");
			}
		}
		submitUsers(s.toString());
		// finish is called right after enqueueing, so closing does not wait for the server's
		// reply.
		getActivity().finish();
	}

	private void submitUsers(String e) {
		Map<String, String> userIds = new HashMap<>();
		// The whole id list travels as a single "user_ids" value.
		userIds.put("user_ids", e);
		getApiService().updateReservationAttendees(reservationId, userIds).enqueue(new ParticipateUserCallback(this));
	}


	/**
	 * Renders rows the same way as the adapter in ParticipateUserList, but is backed by
	 * ReserveSuccessFragment.organizationMembers, which is read afresh on every call.
	 */
	class ParticipateUserListFragmentAdapter extends BaseAdapter {

		private Context context;
		private LayoutInflater inflater;
		/**
		 * These view fields are overwritten on every getView call and hold the views of the last
		 * row drawn.
		 */
		private ImageView iconView;
		private ImageView selectedView;
		private TextView nameView;

		public ParticipateUserListFragmentAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return ReserveSuccessFragment.organizationMembers.size();
		}

		@Override
		public Object getItem(int position) {
			return ReserveSuccessFragment.organizationMembers.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A recycled row is reused and only a new row is inflated; the child views are looked
			// up again each time.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.participate_user_list_item, null);
			}

			iconView = (ImageView) convertView.findViewById(R.id.user_icon);
			selectedView = (ImageView) convertView.findViewById(R.id.selected);
			nameView = (TextView) convertView.findViewById(R.id.user_name);
			UserModel user = ReserveSuccessFragment.organizationMembers.get(position);
			Glide.with(context)
					.load(user.getAvatar(ImageOptions.ImageSize.THUMBNAIL))
					.placeholder(R.drawable.placeholder_round)
					.transform(new CircleTransform(context))
					.into(iconView);
			nameView.setText(user.name);

			// Both branches are needed because a recycled row keeps the checkmark visibility from
			// its previous user.
			if (user.isSelected) {

				selectedView.setVisibility(View.VISIBLE);
			} else {
				selectedView.setVisibility(View.GONE);
			}
			return convertView;
		}
	}
}
