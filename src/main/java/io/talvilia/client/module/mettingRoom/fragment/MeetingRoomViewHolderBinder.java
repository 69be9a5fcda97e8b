/*
 * Binds one room row of the search results. It finds the reserve button, the device container and
 * the name, price and tvOpacity text views, and stores them on the row's view holder. The reserve
 * button is wired through ReserveButtonClickListener to the holder's onButtonReserveClicked.
 * unbind() nulls those fields, detaches the listener and clears target.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class MeetingRoomViewHolderBinder<T extends SearchedRoomListFragment.MeetingRoomViewHolder> implements Unbinder {
    protected T target;
    private View reserveButtonView;

    public MeetingRoomViewHolderBinder(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;
        // The reserve button is found once and used both for the btnReserve field and for the
        // listener.
        View view = finder.findRequiredView(source, R.id.btn_reserve, "field 'btnReserve' and method 'onButtonReserveClicked'");
        target.btnReserve = finder.castView(view, R.id.btn_reserve, "field 'btnReserve'", Button.class);
        this.reserveButtonView = view;
        // Each row gets a listener tied to its own holder, so a tap reaches the holder of the row
        // that was tapped.
        this.reserveButtonView.setOnClickListener(new ReserveButtonClickListener(this, target));
        target.llDeviceContainer = finder.findRequiredViewAsType(source, R.id.ll_device_container, "field 'llDeviceContainer'", LinearLayout.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.tvOpacity = finder.findRequiredViewAsType(source, R.id.tv_opacity, "field 'tvOpacity'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchedRoomListFragment.MeetingRoomViewHolder boundTarget = this.target;
        // A second unbind() on the same binder throws here, because target was cleared by the
        // first.
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            boundTarget.btnReserve = null;
            boundTarget.llDeviceContainer = null;
            boundTarget.tvName = null;
            boundTarget.price = null;
            boundTarget.tvOpacity = null;
            this.reserveButtonView.setOnClickListener(null);
            this.reserveButtonView = null;
            this.target = null;
        }
    }
}
