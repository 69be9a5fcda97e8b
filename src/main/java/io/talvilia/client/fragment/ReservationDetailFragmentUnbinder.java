/*
 * Wires the reservation detail layout to its fragment: fifteen views are stored on the fragment's
 * fields, and the common phone icon gets a click listener that forwards to the fragment's onClick.
 * Every lookup is required, so a layout lacking any of these ids throws while the binder is being
 * built.
 */
package io.talvilia.client.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;
import io.talvilia.client.view.NoScrollGridView;

public class ReservationDetailFragmentUnbinder<T extends ReservationDetailFragment> implements Unbinder {
    /**
     * Kept only to attach the call listener, since the fragment has no field for this icon.
     */
    private View commonPhoneView;
    protected T target;

    public ReservationDetailFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.tvContactsName = finder.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tvContactsName'", TextView.class);
        // This field is filled from the view with id tv_area_state, so its name and its view id
        // differ.
        target.tvContactsState = finder.findRequiredViewAsType(source, R.id.tv_area_state, "field 'tvContactsState'", TextView.class);
        target.tvTimeSlot = finder.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'tvTimeSlot'", TextView.class);
        target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.interspaceName = finder.findRequiredViewAsType(source, R.id.interspace_name, "field 'interspaceName'", TextView.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.tvAreaName = finder.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
        target.llDeviceContainer = finder.findRequiredViewAsType(source, R.id.ll_device_container, "field 'llDeviceContainer'", LinearLayout.class);
        target.equipment = finder.findRequiredViewAsType(source, R.id.equipment, "field 'equipment'", LinearLayout.class);
        target.scroll_view = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
        target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
        target.myInitiate = finder.findRequiredViewAsType(source, R.id.my_initiate, "field 'myInitiate'", LinearLayout.class);
        target.userIcon = finder.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
        target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.participate_user = finder.findRequiredViewAsType(source, R.id.participate_user, "field 'participate_user'", NoScrollGridView.class);
        // The description "method 'onClick'" appears in the exception text if icon_common_phone is
        // missing from the layout.
        commonPhoneView = finder.findRequiredView(source, R.id.icon_common_phone, "method 'onClick'");
        // ReservationCallClickListener is debounced, so of several quick taps on the icon only the
        // first reaches the fragment's onClick.
        commonPhoneView.setOnClickListener(new ReservationCallClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Only the fragment reference is dropped; its view fields and the listener on the phone
        // icon stay in place.
        target = null;
    }
}
