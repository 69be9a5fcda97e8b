package io.talvilia.client.module.serviceProvider.fragment;

import android.util.Log;

import io.talvilia.client.model.ServiceProviderModel;

class ServiceProviderDetailSubscriber extends f.o<ServiceProviderModel> {
    final ServiceProviderDetailFragment fragment;

    ServiceProviderDetailSubscriber(ServiceProviderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void p_() {
        if (fragment.provider != null) {
            fragment.initListView();
            fragment.setupToolbar();
        }
    }

    @Override
    public void a(Throwable throwable) {
        Log.e("------------", "onError" + throwable);
    }

    @Override
    public void a(ServiceProviderModel serviceProviderModel) {
        fragment.provider = serviceProviderModel;
    }
}
