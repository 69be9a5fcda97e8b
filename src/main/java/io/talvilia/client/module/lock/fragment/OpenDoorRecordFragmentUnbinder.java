/*
 * Fills the fragment's four @BindView fields by looking up the toolbar, schedule layout, list and
 * no-data views in source through the Finder. Each lookup throws if its view is absent or of
 * another type. No click listeners are attached, and unbind only drops the target reference,
 * leaving those fields set.
 */
package io.talvilia.client.module.lock.fragment;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;
import io.talvilia.client.view.calendar.schedule.XScheduleLayout;
import io.talvilia.client.view.calendar.schedule.XScheduleRecyclerView;

public class OpenDoorRecordFragmentUnbinder<T extends OpenDoorRecordFragment> implements Unbinder {
  protected T target;

  public OpenDoorRecordFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", RelativeLayout.class);
    target.slSchedule = finder.findRequiredViewAsType(source, R.id.slSchedule, "field 'slSchedule'", XScheduleLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rvScheduleList, "field 'mRecyclerView'", XScheduleRecyclerView.class);
    target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
