/*
 * Binds the entrance-guard fragment's views. The constructor looks up each required view in source
 * by resource id through the Finder and stores it in the matching fragment field. It then attaches
 * debounced click listeners that call back into the fragment for the bind-card, history-list and
 * problems rows. The findRequired and castView calls throw when a view is missing or has another
 * type, so the layout must contain every id used here. unbind only clears the target reference;
 * the views keep their listeners.
 */
package io.talvilia.client.module.lock.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;
import io.talvilia.client.view.WSCircleRotate;
import io.talvilia.client.view.recycle.GalleryRecyclerView;
import io.talvilia.client.view.recycle.InkPageIndicatorRecycler;

public class EntranceGuardFragmentUnbinder<T extends EntranceGuardFragment> implements Unbinder {
  protected T target;

  private View bindCardView;

  private View historyView;

  private View problemsView;

  public EntranceGuardFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused for the three clickable lookups. Each of those views is first found untyped
    // so it can take a listener, and rl_bind_lock is also cast into the fragment field.
    View view;
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", RelativeLayout.class);
    target.toggle_button = finder.findRequiredViewAsType(source, R.id.toggle_button, "field 'toggle_button'", ToggleButton.class);
    target.lockViewPager = finder.findRequiredViewAsType(source, R.id.ryl_lock_pager, "field 'lockViewPager'", GalleryRecyclerView.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", InkPageIndicatorRecycler.class);
    target.rlTtemClickLock = finder.findRequiredViewAsType(source, R.id.rl_item_click_lock, "field 'rlTtemClickLock'", RelativeLayout.class);
    target.iv_btn_bg = finder.findRequiredViewAsType(source, R.id.iv_btn_bg, "field 'iv_btn_bg'", ImageView.class);
    target.tv_lock_name = finder.findRequiredViewAsType(source, R.id.tv_lock_name, "field 'tv_lock_name'", TextView.class);
    target.circleRotate = finder.findRequiredViewAsType(source, R.id.cr_anim, "field 'circleRotate'", WSCircleRotate.class);
    target.tvICLockName = finder.findRequiredViewAsType(source, R.id.tv_ic_lock_name, "field 'tvICLockName'", TextView.class);
    // The description names both the field and the method, so a missing-view error points at both.
    view = finder.findRequiredView(source, R.id.rl_bind_lock, "field 'rlBindLock' and method 'onClickBindCard'");
    target.rlBindLock = finder.castView(view, R.id.rl_bind_lock, "field 'rlBindLock'", RelativeLayout.class);
    bindCardView = view;
    bindCardView.setOnClickListener(new BindCardClickListener(this, target));
    // The history and problems rows are not stored in the fragment; only their listeners hold a
    // reference to it.
    view = finder.findRequiredView(source, R.id.rl_open_history_list, "method 'onClickHistoryList'");
    historyView = view;
    historyView.setOnClickListener(new HistoryListClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_common_probliems, "method 'onClicProbilems'");
    problemsView = view;
    problemsView.setOnClickListener(new ProblemsClickListener(this, target));
  }

  @Override
  public void unbind() {
    target = null;
  }
}
