/*
 * Receives the reservation created by the order screen's submit. On success it hides the loading
 * indicator and posts a ReservationHolder on the default EventBus. It packs the reservation and
 * related data into a Bundle, marks MeetingRoomListFragment as loaded, opens
 * ReserveSuccessFragment and finishes the order activity. On error it hides the indicator and
 * shows the toast text from the reserved string resource.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.os.Bundle;
import android.util.Log;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.event.ReservationHolder;
import io.talvilia.client.model.InvoiceModel;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.util.LogUtil;
import io.talvilia.client.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class ReservationCallback extends rx.Subscriber<ReservationModel> {
    final OrderDetailFragment fragment;

    ReservationCallback(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        this.fragment.dismissLoading();
        Log.e("Throwable", "" + e.getMessage());
        ToastUtils.showInfo(this.fragment.getActivity(), CustomerApplication.getStringById(R.string.reserved));
        e.printStackTrace();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(ReservationModel reservation) {
        this.fragment.dismissLoading();
        LogUtil.logError("Throwable", reservation.id + "");
        EventBus.getDefault().post(new ReservationHolder(reservation));
        Bundle bundle = new Bundle();
        bundle.putSerializable("search_params_model", this.fragment.searchParams);
        bundle.putSerializable("reservation_id", reservation.id);
        bundle.putSerializable("Reservation_model", reservation);
        // Invoice and line item are optional, and their keys are left out of the bundle when
        // missing.
        if (reservation.invoice != null) {
            bundle.putSerializable("invoice", reservation.invoice);
        }

        // Only the first line item is passed on; e.g. a reservation with three items forwards just
        // item 0.
        if (reservation.line_items != null && reservation.line_items.size() > 0) {
            InvoiceModel.LineItemModel lineItem = (InvoiceModel.LineItemModel)reservation.line_items.get(0);
            bundle.putSerializable("line_items", lineItem);
        }

        bundle.putSerializable("ARG_TAG_MEETING_ROOM", this.fragment.meetingRoom);
        bundle.putSerializable("create_time", reservation.created_at);
        // Static flag set before leaving, so code that reads MeetingRoomListFragment.isLoaded sees
        // it as true.
        MeetingRoomListFragment.isLoaded = true;
        FragmentContainerActivity.startWithArguments(this.fragment.getActivity(), ReserveSuccessFragment.class, bundle);
        // Finishing after the start call removes the order form from the back stack, so going back
        // from the success screen skips it.
        this.fragment.getActivity().finish();
    }
}
