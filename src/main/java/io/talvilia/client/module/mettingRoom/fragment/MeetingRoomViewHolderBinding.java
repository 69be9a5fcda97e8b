/*
 * Binds one meeting room row: fills its view holder's fields and routes reserve button clicks to
 * the holder. The reserve button is looked up once as a plain view and then cast. That single
 * lookup both fills btnReserve and receives the click listener, so the field and the clickable
 * view are the same object.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class MeetingRoomViewHolderBinding<T extends MeetingRoomSearchFragment.MeetingRoomViewHolder> implements Unbinder {
  protected T target;

  private View reserveButtonView;

  public MeetingRoomViewHolderBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing button fails here with a message naming both the field and the click method.
    view = finder.findRequiredView(source, R.id.btn_reserve, "field 'btnReserve' and method 'onButtonReserveClicked'");
    target.btnReserve = finder.castView(view, R.id.btn_reserve, "field 'btnReserve'", Button.class);
    reserveButtonView = view;
    // The debouncing listener forwards to onButtonReserveClicked on the same holder passed in as
    // target.
    reserveButtonView.setOnClickListener(new ReserveButtonClickListener2(this, target));
    target.llDeviceContainer = finder.findRequiredViewAsType(source, R.id.ll_device_container, "field 'llDeviceContainer'", LinearLayout.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvOpacity = finder.findRequiredViewAsType(source, R.id.tv_opacity, "field 'tvOpacity'", TextView.class);
  }

  @Override
  public void unbind() {
    // Only the reference is dropped; the button keeps its listener.
    target = null;
  }
}
