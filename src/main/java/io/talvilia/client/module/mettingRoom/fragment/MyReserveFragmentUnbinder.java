/*
 * Connects MyReserveFragment's view fields to views found in a given source, and later clears
 * them. The constructor looks up each view by id, assigns it to the target, and wires the
 * show-ended button to the fragment's handler through a ShowEndedClickListener. unbind reverses
 * this: it nulls every field, removes the click listener and drops the target, so a second unbind
 * fails.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class MyReserveFragmentUnbinder<T extends MyReserveFragment> implements Unbinder {
  /**
   * Null after unbind, and used as the sign that the bindings are gone.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View showEndedView;

  public MyReserveFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // If the id is missing or the view has another type, each required lookup fails and names the
    // given field description.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.llReservedReservationContainer = finder.findRequiredViewAsType(source, R.id.ll_reserved_reservation_container, "field 'llReservedReservationContainer'", LinearLayout.class);
    target.llTodayReservationContainer = finder.findRequiredViewAsType(source, R.id.ll_today_reservation_container, "field 'llTodayReservationContainer'", LinearLayout.class);
    target.llLaterReservationContainer = finder.findRequiredViewAsType(source, R.id.ll_later_reservation_container, "field 'llLaterReservationContainer'", LinearLayout.class);
    target.llEndedReservationContainer = finder.findRequiredViewAsType(source, R.id.ll_ended_reservation_container, "field 'llEndedReservationContainer'", LinearLayout.class);
    // Looked up untyped first, because the same view serves both the btnShowEnded field and the
    // click listener.
    View view = finder.findRequiredView(source, R.id.btn_show_ended, "field 'btnShowEnded' and method 'onShowEndedReservationButtonClicked'");
    target.btnShowEnded = finder.castView(view, R.id.btn_show_ended, "field 'btnShowEnded'", Button.class);
    showEndedView = view;
    // Clicks go through ShowEndedClickListener to onShowEndedReservationButtonClicked on the
    // target.
    view.setOnClickListener(new ShowEndedClickListener(this, target));

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlBtnContainer = finder.findRequiredViewAsType(source, R.id.rl_btn_container, "field 'rlBtnContainer'", RelativeLayout.class);
    target.llEndedPanel = finder.findRequiredViewAsType(source, R.id.ll_ended_panel, "field 'llEndedPanel'", LinearLayout.class);
    target.mReservedToday = finder.findRequiredViewAsType(source, R.id.reserved_today, "field 'mReservedToday'", LinearLayout.class);
    target.mSectionToday = finder.findRequiredViewAsType(source, R.id.section_today, "field 'mSectionToday'", LinearLayout.class);
    target.mSectionLater = finder.findRequiredViewAsType(source, R.id.section_later, "field 'mSectionLater'", LinearLayout.class);
    target.mSectionEnded = finder.findRequiredViewAsType(source, R.id.section_ended, "field 'mSectionEnded'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets the target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.llReservedReservationContainer = null;
    target.llTodayReservationContainer = null;
    target.llLaterReservationContainer = null;
    target.llEndedReservationContainer = null;
    target.btnShowEnded = null;
    target.tvTitle = null;
    target.rlBtnContainer = null;
    target.llEndedPanel = null;
    target.mReservedToday = null;
    target.mSectionToday = null;
    target.mSectionLater = null;
    target.mSectionEnded = null;

    // Removing the listener drops the button's reference to this unbinder and to the fragment.
    showEndedView.setOnClickListener(null);
    showEndedView = null;
    this.target = null;
  }
}
