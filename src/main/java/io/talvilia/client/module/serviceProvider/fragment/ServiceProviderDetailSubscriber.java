/*
 * Delivers a provider's details to ServiceProviderDetailFragment. onNext stores the emitted
 * provider, and onCompleted builds the service list and toolbar only when a provider was stored.
 * Errors are logged and dismiss the loading indicator.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.util.Log;

import io.talvilia.client.model.ServiceProviderModel;

class ServiceProviderDetailSubscriber extends rx.Subscriber<ServiceProviderModel> {
    final ServiceProviderDetailFragment fragment;

    ServiceProviderDetailSubscriber(ServiceProviderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        if (fragment.provider != null) {
            fragment.initListView();
            fragment.setupToolbar();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("------------", "onError" + throwable);
        fragment.dismissLoading();
    }

    @Override
    public void onNext(ServiceProviderModel serviceProviderModel) {
        // Assigned even when null, in which case completion skips building the list and toolbar.
        fragment.provider = serviceProviderModel;
    }
}
