package io.talvilia.client.module.main.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class ChooseSpacesViewHolderBinding<T extends ChooseSpacesActivity.ChooseSpacesViewHolder> implements Unbinder {
  protected T target;

  public ChooseSpacesViewHolderBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    this.target.spacesName = finder.findRequiredViewAsType(source, R.id.spaces_name, "field 'spacesName'", TextView.class);
    this.target.spacesAddress = finder.findRequiredViewAsType(source, R.id.spaces_address, "field 'spacesAddress'", TextView.class);
    this.target.ivSpacesBg = finder.findRequiredViewAsType(source, R.id.spaces_img, "field 'ivSpacesBg'", ImageView.class);
    this.target.rl_location = finder.findRequiredViewAsType(source, R.id.rl_location, "field 'rl_location'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
