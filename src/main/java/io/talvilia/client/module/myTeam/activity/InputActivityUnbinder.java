/*
 * Binds the toolbar and the content edit field of the input screen into the target activity; a
 * missing or mistyped view makes the constructor throw.
 */
package io.talvilia.client.module.myTeam.activity;

import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class InputActivityUnbinder<T extends InputActivity> implements Unbinder {
  protected T target;

  public InputActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    // Only this binder forgets the target; the activity's view fields stay assigned.
    target = null;
  }
}
