/*
 * Binds the list fragment's XRecyclerView and its no-data layout by resource id when constructed;
 * unbind only drops the reference to the fragment.
 */
package io.talvilia.client.module.posts.fragment;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.talvilia.client.R;

public class PostsListFragmentUnbinder<T extends PostsListFragment> implements Unbinder {

  protected T target;

  public PostsListFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    // The no-data layout is required too, so the binding fails if the layout lacks it.
    target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
