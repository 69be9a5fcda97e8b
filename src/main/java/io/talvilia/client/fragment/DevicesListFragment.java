/*
 * Shows a list of devices, with a check mark on those marked selected. The list comes straight
 * from the static OrderDetailFragment.allDevices list, not from a local copy. onCreateView
 * inflates and binds the layout, attaches a DeviceListAdapter, and then sets up the toolbar and
 * item-click handling. The adapter reads the shared list on every call, so the rows follow
 * whatever that list holds when the list view redraws. Tapping the title bar closes the hosting
 * activity.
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

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.model.DeviceModel;
import io.talvilia.client.module.mettingRoom.fragment.OrderDetailFragment;

public class DevicesListFragment extends CustomerBaseFragment {
    DeviceListAdapter adapter;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.user_list)
    ListView user_list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.participate_user_list, container, false);
        // ButterKnife.bind fills toolbar and user_list, so it must run before setupToolbar and
        // setAdapter use them.
        ButterKnife.bind(this, view);
        adapter = new DeviceListAdapter(getActivity());
        user_list.setAdapter(adapter);
        setupToolbar();
        return view;
    }

    public void setupToolbar() {
        setTitleWithRightText(toolbar, CustomerApplication.getStringById(R.string.person),
                CustomerApplication.getStringById(R.string.finish));
        // Item clicks go to an ItemSelectListener that is given this fragment.
        user_list.setOnItemClickListener(new ItemSelectListener(this));
    }

    @Override
    public void onTitleBarClick(View v) {
        super.onTitleBarClick(v);
        // After the base class handles the click, any title bar click finishes the activity
        // hosting this list.
        getActivity().finish();
    }

    class DeviceListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;
        private ImageView checkIcon;
        private TextView nameView;

        public DeviceListAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Count, items and rows all read OrderDetailFragment.allDevices directly, so its size
            // at draw time sets the row count; an empty list shows no rows.
            return OrderDetailFragment.allDevices.size();
        }

        @Override
        public Object getItem(int position) {
            return OrderDetailFragment.allDevices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused as it is; only a new row is inflated, and it is
                // inflated with no parent.
                convertView = inflater.inflate(R.layout.devices_list_item, null);
            }

            // These adapter fields are overwritten on every call and point at the row being drawn.
            checkIcon = (ImageView) convertView.findViewById(R.id.selected);
            nameView = (TextView) convertView.findViewById(R.id.devices_name);
            DeviceModel deviceModel = OrderDetailFragment.allDevices.get(position);
            nameView.setText(deviceModel.name);

            // Both branches set the visibility, so a recycled row that showed a check mark loses
            // it when its new device is not selected.
            if (deviceModel.isSelected) {
                checkIcon.setVisibility(View.VISIBLE);
            } else {
                checkIcon.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
