package io.talvilia.client.fragment;

import android.util.Log;

import io.talvilia.client.model.ReservationModel;

/**
 * Loads one reservation; the result arrives in onNext, completion in onCompleted.
 */
class ReservationDetailSubscriber extends rx.Subscriber<ReservationModel> {
    final ReservationDetailFragment fragment;

    ReservationDetailSubscriber(ReservationDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        // Views are filled only on completion, after the result has been stored by onNext.
        fragment.showDetail();
        fragment.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are logged and the loading indicator is dismissed on failure.
        Log.e("------- e--", e+"");
        fragment.dismissLoading();
    }

    @Override
    public void onNext(ReservationModel result) {
        // A null result keeps the previous reservation instead of clearing it.
        if (result != null) {
            this.fragment.reservation = result;
        }
    }


}
