/*
 * Binds the task form's views and hooks the photo button to pickPhoto through a debounced
 * listener; no other view gets a listener here.
 */
package io.talvilia.client.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class TaskCreateFragmentUnbinder<T extends TaskCreateFragment> implements Unbinder {
    private View pickPhotoView;
    protected T target;

    public TaskCreateFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
        target.etSubject = finder.findRequiredViewAsType(source, R.id.et_subject, "field 'etSubject'", EditText.class);
        // One lookup serves both roles: the view is cast into ibPickPhoto and also kept in
        // pickPhotoView to carry the click listener.
        View view = finder.findRequiredView(source, R.id.ib_pick_photo, "field 'ibPickPhoto' and method 'pickPhoto'");
        target.ibPickPhoto = finder.castView(view, R.id.ib_pick_photo, "field 'ibPickPhoto'", ImageButton.class);
        pickPhotoView = view;
        // Debouncing drops quick repeated taps, so of a burst of clicks only the first reaches
        // pickPhoto.
        pickPhotoView.setOnClickListener(new PickPhotoClickListener(this, target));
        target.llImageContainer = finder.findRequiredViewAsType(source, R.id.ll_image_container, "field 'llImageContainer'", LinearLayout.class);
        target.tvLocationName = finder.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
        target.tvSpaces = finder.findRequiredViewAsType(source, R.id.tv_spaces, "field 'tvSpaces'", TextView.class);
    }

  @Override
  public void unbind() {
    // Only the fragment reference is cleared; the bound fields and the listener on pickPhotoView
    // remain.
    target = null;
  }
}
