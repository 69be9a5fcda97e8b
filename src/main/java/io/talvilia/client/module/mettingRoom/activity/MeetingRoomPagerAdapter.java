/*
 * Supplies the two tabs of the meeting-room screen to an indicator-driven fragment pager: each tab
 * is a TextView inflated from tab_top and given a string resource, and each page is a fragment
 * created by class name against the owning activity.
 */
package io.talvilia.client.module.mettingRoom.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.IndicatorViewPager;

import io.talvilia.client.R;
import io.talvilia.client.module.mettingRoom.fragment.MeetingRoomReserveFragment;
import io.talvilia.client.module.mettingRoom.fragment.MyReserveFragment;
import io.talvilia.client.module.mettingRoom.fragment.RoomSearchFragment;

class MeetingRoomPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    final MeetingRoomActivity activity;

    MeetingRoomPagerAdapter(MeetingRoomActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Fixed at two, so only positions 0 and 1 reach the methods below.
        return 2;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Inflated unattached and cast, so tab_top's root must be a TextView; position 0 gets
        // meeting_room text, any other position my_reserve.
        TextView textView = (TextView) activity.getLayoutInflater().inflate(R.layout.tab_top, container, false);
        if (position == 0) {
            textView.setText(activity.getResources().getString(R.string.meeting_room));
        } else {
            textView.setText(activity.getResources().getString(R.string.my_reserve));
        }
        return textView;
    }

    @Override
    public Fragment getFragmentForPage(int i) {
        // Page 0 is created from the MeetingRoomReserveFragment class name, any other index from
        // MyReserveFragment's.
        if (i == 0)
            return RoomSearchFragment.instantiate(activity, MeetingRoomReserveFragment.class.getName());
        else
            return MyReserveFragment.instantiate(activity, MyReserveFragment.class.getName());
    }
}
