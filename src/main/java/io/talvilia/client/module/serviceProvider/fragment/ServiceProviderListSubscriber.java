/*
 * Applies a provider-list response to ServiceProviderListFragment. onNext replaces the shared
 * providers list with the response and refreshes the adapter. onCompleted shows either the list or
 * the no-data panel, depending on whether any provider remains, and onError hides the list.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.view.View;

import io.talvilia.client.model.ServiceProviderModel;

import java.util.List;

class ServiceProviderListSubscriber extends rx.Subscriber<List<ServiceProviderModel>> {
    final ServiceProviderListFragment fragment;

    ServiceProviderListSubscriber(ServiceProviderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        if (fragment.providers.size() > 0) {
            fragment.mRecyclerView.setVisibility(View.VISIBLE);
            fragment.setNoDataVisible(fragment.rlNoData, false);
        } else {
            fragment.mRecyclerView.setVisibility(View.GONE);
            fragment.setNoDataVisible(fragment.rlNoData, true);
        }
    }

    @Override
    public void onError(Throwable e) {
        fragment.mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onNext(List<ServiceProviderModel> serviceProviderModels) {
        // Clearing first means switching category replaces the previous category's providers
        // instead of adding to them.
        fragment.providers.clear();
        fragment.providers.addAll(serviceProviderModels);
        fragment.adapter.notifyDataSetChanged();
    }
}
