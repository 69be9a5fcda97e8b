/*
 * Lists the members held in OrderDetailFragment.organizationMembers, showing an avatar, a name and
 * a checkmark for each member whose isSelected flag is set. The adapter reads that shared static
 * list directly on every call, so the list must be filled before this screen is shown. Row taps go
 * to ParticipateUserItemClickListener. The right toolbar action only closes the activity, leaving
 * the selections on the shared UserModel objects.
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
import io.talvilia.client.module.mettingRoom.fragment.OrderDetailFragment;

public class ParticipateUserList extends CustomerBaseFragment {

	@BindView(R.id.user_list)
	ListView user_list;
	@BindView(R.id.toolbar)
	RelativeLayout toolbar;

	ParticipateUserListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.participate_user_list, container, false);
		ButterKnife.bind(this, view);

		// Created after binding, so user_list exists when the adapter is attached.
		adapter = new ParticipateUserListAdapter(getActivity());
		user_list.setAdapter(adapter);
		setupToolbar();
		return view;
	}

	public void setupToolbar() {
		setTitleWithRightText(toolbar, CustomerApplication.getStringById(R.string.person), CustomerApplication.getStringById(R.string.finish));

		// Registered here, which works only because onCreateView has already bound user_list.
		user_list.setOnItemClickListener(new ParticipateUserItemClickListener(this));
	}

	@Override
	public void onTitleBarClick(View view) {
		super.onTitleBarClick(view);
		// The base handling in super runs first, then the hosting activity closes.
		getActivity().finish();
	}

	class ParticipateUserListAdapter extends BaseAdapter {

		/**
		 * The three view fields are overwritten on every getView call, so they refer to the last
		 * row drawn and not to any particular position.
		 */
		private Context context;
		private LayoutInflater inflater;
		private ImageView iconView;
		private ImageView selectedView;
		private TextView nameView;

		public ParticipateUserListAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return OrderDetailFragment.organizationMembers.size();
		}

		@Override
		public Object getItem(int position) {
			return OrderDetailFragment.organizationMembers.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so an id stays tied to a member only while the list
			// order is unchanged.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A recycled row is reused and only a new row is inflated; the child views are looked
			// up again on every call.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.participate_user_list_item, null);
			}

			iconView = (ImageView) convertView.findViewById(R.id.user_icon);
			selectedView = (ImageView) convertView.findViewById(R.id.selected);
			nameView = (TextView) convertView.findViewById(R.id.user_name);
			UserModel user = OrderDetailFragment.organizationMembers.get(position);
			// Glide loads the thumbnail avatar cropped to a circle and shows the round placeholder
			// until it arrives.
			Glide.with(context)
					.load(user.getAvatar(ImageOptions.ImageSize.THUMBNAIL))
					.placeholder(R.drawable.placeholder_round)
					.transform(new CircleTransform(context))
					.into(iconView);
			nameView.setText(user.name);

			// Both branches are needed because a recycled row keeps the visibility set for its
			// previous user.
			if (user.isSelected) {

				selectedView.setVisibility(View.VISIBLE);
			} else {
				selectedView.setVisibility(View.GONE);
			}
			return convertView;
		}
	}
}
