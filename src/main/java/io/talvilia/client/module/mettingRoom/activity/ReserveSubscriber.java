/*
 * Handles the result of a reservation request. On success it broadcasts the reservation over
 * EventBus, packs it with the search parameters and the activity's meeting room into a Bundle,
 * opens ReserveSuccessFragment in a container activity and finishes the details activity. On error
 * it hides the loading indicator and shows a toast from the reserved string.
 */
package io.talvilia.client.module.mettingRoom.activity;

import android.os.Bundle;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.SearchParams;
import io.talvilia.client.event.ReservationHolder;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.mettingRoom.fragment.MeetingRoomListFragment;
import io.talvilia.client.module.mettingRoom.fragment.ReserveSuccessFragment;
import io.talvilia.client.util.LogUtil;
import io.talvilia.client.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class ReserveSubscriber extends rx.Subscriber<ReservationModel> {

    final MeetingDetailsActivity activity;
    final SearchParams searchParams;

    ReserveSubscriber(MeetingDetailsActivity activity, SearchParams searchParams) {
        this.activity = activity;
        this.searchParams = searchParams;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        ToastUtils.showInfo(activity, CustomerApplication.getStringById(R.string.reserved));
        e.printStackTrace();
    }

    @Override
    public void onNext(ReservationModel reservationModel) {
        activity.dismissLoading();
        LogUtil.logError("Throwable", reservationModel.id + "");
        EventBus.getDefault().post(new ReservationHolder(reservationModel));

        Bundle bundle = new Bundle();
        bundle.putSerializable("search_params_model", searchParams);
        bundle.putSerializable("reservation_id", reservationModel.id);
        bundle.putSerializable("Reservation_model", reservationModel);
        // Only the first line item is passed, and only when the list is non-null and non-empty;
        // invoice likewise is added only when present, so readers of the Bundle must expect either
        // key to be absent.
        if (reservationModel.line_items != null && reservationModel.line_items.size() > 0) {
            bundle.putSerializable("line_items", reservationModel.line_items.get(0));
        }
        if (reservationModel.invoice != null) {
            bundle.putSerializable("invoice", reservationModel.invoice);
        }
        // meetingRoom is whatever MeetingRoomSubscriber last stored on the activity.
        bundle.putSerializable("ARG_TAG_MEETING_ROOM", activity.meetingRoom);
        bundle.putSerializable("create_time", reservationModel.created_at);
        MeetingRoomListFragment.isLoaded = true;
        FragmentContainerActivity.startWithArguments(activity, ReserveSuccessFragment.class, bundle);
        // The details activity is finished after the new one is started, so back navigation from
        // the success screen skips it.
        activity.finish();
    }
}
