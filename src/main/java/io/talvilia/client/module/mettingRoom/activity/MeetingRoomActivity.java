/*
 * Hosts the meeting room booking screen: a fixed tab indicator joined to a pager whose pages come
 * from MeetingRoomPagerAdapter. Views are bound and the status bar is coloured before the pager is
 * set up in clearCache. Each time the activity comes back from the stopped state, onRestart calls
 * MainUtil.loadLocks again.
 */
package io.talvilia.client.module.mettingRoom.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.main.MainUtil;
import io.talvilia.client.view.NoHorizontalScrollViewPager;

/**
 * 会议室预订
 */

public class MeetingRoomActivity extends BaseCompatActivity {

    @BindView(R.id.llIndicatorContainer)
    LinearLayout llIndicatorContainer;

    @BindView(R.id.indicator)
    FixedIndicatorView mIndicator;

    @BindView(R.id.view_pager)
    public NoHorizontalScrollViewPager mViewPager;

    @BindView(R.id.btnSearch)
    Button btnSearch;

    private IndicatorViewPager indicatorPresenter;

    private boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_room_activity);

        ButterKnife.bind(this);
        MainUtil.setStatusBarColor(this, R.color.calendar_bg_color);
        clearCache();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MainUtil.loadLocks();
    }


    private void clearCache() {
        // The adapter uses the support fragment manager, so its pages are fragments owned by this
        // activity.
        MeetingRoomPagerAdapter adapter = new MeetingRoomPagerAdapter(this, getSupportFragmentManager());
        indicatorPresenter = new IndicatorViewPager(mIndicator, mViewPager);
        // An offscreen limit of 3 keeps neighbouring pages alive instead of rebuilding them on
        // each tab switch; it is set before the adapter is attached.
        indicatorPresenter.setPageOffscreenLimit(3);
        indicatorPresenter.setAdapter(adapter);
    }

}
