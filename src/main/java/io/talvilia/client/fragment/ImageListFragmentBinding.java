/*
 * Butter Knife binding for the image list fragment: it finds the pager, position text and title
 * bar, stores them in the fragment, and attaches a debounced delete listener to the title delete
 * view. unbind clears only the fragment reference, and the delete view keeps its listener.
 */
package io.talvilia.client.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;
import io.talvilia.client.view.img.HackyViewPager;

public class ImageListFragmentBinding<T extends ImageListFragment> implements Unbinder {
  protected T target;

  private View titleDeleteView;

  public ImageListFragmentBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", HackyViewPager.class);
    target.positionText = finder.findRequiredViewAsType(source, R.id.position_text, "field 'positionText'", TextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    // The description string names the delete method, for Butter Knife's error message if the view
    // is missing.
    titleDeleteView = finder.findRequiredView(source, R.id.title_delete, "method 'delete'");
    titleDeleteView.setOnClickListener(new ImageDeleteClickListener(this, target));
  }

  @Override
  public void unbind() {
    target = null;
  }
}
