/*
 * Loads one order into ServiceDetailsFragment. onNext stores a non-null order on the fragment, and
 * onCompleted copies its category, provider, organization, phone, notes and WeChat fields into the
 * views. It also decides whether the cancel button appears, and the cancel listener it installs
 * reads the order back through this subscriber's fragment.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.util.Log;
import android.view.View;

import io.talvilia.client.model.OrderModel;

class ServiceDetailsSubscriber extends rx.Subscriber<OrderModel> {
    final ServiceDetailsFragment fragment;

    ServiceDetailsSubscriber(ServiceDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        // A null emission leaves the fragment's order unchanged, so this may be an order set
        // before this request, or none at all.
        if (fragment.order != null) {
            fragment.service_content.setText(fragment.order.service_category.name);
            fragment.service_providers.setText(fragment.order.service_provider.name);
            fragment.service_name.setText(fragment.order.organization_name);
            fragment.service_tel.setText(fragment.order.phone_num);
            fragment.service_et.setText(fragment.order.notes);
            fragment.serviceWeiXin.setText(fragment.order.wechat);
            Log.e("========","   -    "+fragment.order.status);
            // Only a status whose trimmed text is exactly "requested" shows the cancel button, so
            // " requested " also qualifies; any other status hides it.
            if (fragment.order.status.toString().trim().equals("requested")){
                fragment.cancel.setVisibility(View.VISIBLE);
                fragment.cancel.setOnClickListener(new CancelOrderClickListener(this));
            }else {
                fragment.cancel.setVisibility(View.GONE);
            }
        }
        // Loading is dismissed whether or not an order arrived.
        fragment.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("", "" + e);
        fragment.dismissLoading();
    }

    @Override
    public void onNext(OrderModel orderModel) {
        if (orderModel != null)
            fragment.order = orderModel;
    }
}
