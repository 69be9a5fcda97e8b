/*
 * Receives the result of an apply-for-service request for ApplyForServiceFragment. A non-null
 * order shows a success toast and closes the hosting activity. An error is only logged under the
 * fragment's tag, and the form stays open.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.util.Log;

import io.talvilia.client.R;
import io.talvilia.client.model.OrderModel;
import io.talvilia.client.util.ToastUtils;

class ApplyForServiceSubscriber extends rx.Subscriber<OrderModel> {
    final ApplyForServiceFragment fragment;

    ApplyForServiceSubscriber(ApplyForServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e(fragment.tag, "Apply for service:  " + e);
    }

    @Override
    public void onNext(OrderModel order) {
        // A null order leaves the screen open and shows no message.
        if (order != null){
            ToastUtils.showInfo(fragment.getActivity(),fragment.activity.getResources().getString(R.string.apply_success));
            fragment.getActivity().finish();
        }
    }
}
