/*
 * Opens the apply-for-service screen for one entry of a provider's service list. On click it packs
 * the provider shown by the detail fragment and the entry's adapter position into a bundle. It
 * then starts ApplyForServiceFragment in a FragmentContainerActivity and records an event through
 * MobclickManager.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.os.Bundle;
import android.view.View;

import io.talvilia.client.bean.MobclickManager;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;

class ApplyServiceClickListener implements View.OnClickListener {
    final ServiceProviderDetailFragment.ServicesAdapter adapter;
    final int position;

    ApplyServiceClickListener(ServiceProviderDetailFragment.ServicesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("service_provider", adapter.fragment.provider);
        // The position goes in with putSerializable, so it is stored as a boxed Integer and must
        // be read back under the "position" key.
        bundle.putSerializable("position", position);
        FragmentContainerActivity.startWithArguments(adapter.fragment.getActivity(), ApplyForServiceFragment.class, bundle);
        MobclickManager.applyService(adapter.fragment.getActivity());
    }
}
