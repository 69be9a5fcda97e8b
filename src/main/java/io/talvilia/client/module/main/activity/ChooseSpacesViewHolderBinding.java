package io.talvilia.client.module.main.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class ChooseSpacesViewHolderBinding<T extends ChooseSpacesActivity.ChooseSpacesViewHolder> implements Unbinder {
  protected T target;

  public ChooseSpacesViewHolderBinding(T target, butterknife.a.c_2 finder, Object source) {
    this.target = target;

    this.target.spacesName = finder.a(source, R.id.spaces_name, "field 'spacesName'", TextView.class);
    this.target.spacesAddress = finder.a(source, R.id.spaces_address, "field 'spacesAddress'", TextView.class);
    this.target.ivSpacesBg = finder.a(source, R.id.spaces_img, "field 'ivSpacesBg'", ImageView.class);
    this.target.rl_location = finder.a(source, R.id.rl_location, "field 'rl_location'", RelativeLayout.class);
  }
}
