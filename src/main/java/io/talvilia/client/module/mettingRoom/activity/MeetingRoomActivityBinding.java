/*
 * Finds the meeting-room screen's view pager, tab indicator, indicator container and search button
 * by resource id and stores them on MeetingRoomActivity's fields; no listeners are attached.
 * unbind nulls those four fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package io.talvilia.client.module.mettingRoom.activity;

import android.support.annotation.CallSuper;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.shizhefei.view.indicator.FixedIndicatorView;

import io.talvilia.client.R;
import io.talvilia.client.view.NoHorizontalScrollViewPager;

public class MeetingRoomActivityBinding<T extends MeetingRoomActivity> implements Unbinder {
    protected T target;

    public MeetingRoomActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is missing or
        // the view's class does not match.
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoHorizontalScrollViewPager.class);
        target.mIndicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", FixedIndicatorView.class);
        target.llIndicatorContainer = finder.findRequiredViewAsType(source, R.id.ll_indicator_container, "field 'llIndicatorContainer'", LinearLayout.class);
        target.btnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mViewPager = null;
        target.mIndicator = null;
        target.llIndicatorContainer = null;
        target.btnSearch = null;

        this.target = null;
    }
}
