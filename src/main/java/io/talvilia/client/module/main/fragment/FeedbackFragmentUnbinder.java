/*
 * Binds FeedbackFragment's toolbar, text field and send button by id and routes the button's
 * clicks to FeedbackClickListener, which calls click. Every lookup is required, so a missing id or
 * a mismatched view type fails while binding, and unbind clears only the target reference.
 */
package io.talvilia.client.module.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class FeedbackFragmentUnbinder<T extends FeedbackFragment> implements Unbinder {
  protected T target;

  private View clickView;

  public FeedbackFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.edit_text = finder.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    // One required lookup serves both the button field and its click listener; the message names
    // both bindings so a failure says which was missing.
    View clickView = finder.findRequiredView(source,R.id.button, "field 'button' and method 'click'");
    target.button = finder.castView(clickView, R.id.button,"field 'button'", Button.class);
    this.clickView = clickView;
    clickView.setOnClickListener(new FeedbackClickListener(this,target));

  }

  @Override
  public void unbind() {
    target = null;
  }
}
