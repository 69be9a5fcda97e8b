/*
 * Fills the record view holder's image, name and time fields from source through the Finder,
 * throwing if any is missing or of another type. unbind only forgets the holder.
 */
package io.talvilia.client.module.lock.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class OpenDoorRecordViewHolderUnbinder<T extends OpenDoorRecordFragment.OpenDoorRecordViewHolder> implements Unbinder {
  protected T target;

  public OpenDoorRecordViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.odr_img = finder.findRequiredViewAsType(source, R.id.odr_img, "field 'odr_img'", ImageView.class);
    target.odr_name = finder.findRequiredViewAsType(source, R.id.odr_name, "field 'odr_name'", TextView.class);
    target.odr_time = finder.findRequiredViewAsType(source, R.id.odr_time, "field 'odr_time'", TextView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
