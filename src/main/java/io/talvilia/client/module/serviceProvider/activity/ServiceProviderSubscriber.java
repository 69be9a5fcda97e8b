package io.talvilia.client.module.serviceProvider.activity;

import android.util.Log;
import android.view.View;

import f.o;

import io.talvilia.client.R;
import io.talvilia.client.model.ServiceCategoryModel;

import java.util.List;

/**
 * Receives the service category list and fills ServiceProviderActivity's tabs.
 */
class ServiceProviderSubscriber extends o<List<ServiceCategoryModel>> {

    final ServiceProviderActivity activity;

    ServiceProviderSubscriber(ServiceProviderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void p_() {
        activity.mIndicator.setVisibility(View.VISIBLE);
        activity.dismissLoadingDialog();
    }

    @Override
    public void a(Throwable e) {
        Log.e(activity.TAG, "Error: " + e.getMessage());
    }

    @Override
    public void a(List<ServiceCategoryModel> categories) {
        // Clears the old entries so a reload does not duplicate tabs.
        if (activity.categories.size() > 0) activity.categories.clear();
        // A local top tab is always placed first, ahead of the server categories.
        ServiceCategoryModel topServeModel = new ServiceCategoryModel();
        topServeModel.name = activity.getResources().getString(R.string.top_serve);
        activity.categories.add(topServeModel);
        activity.categories.addAll(categories);
        // Notifies the indicator adapter that the tabs changed.
        activity.pagerAdapter.b();
    }
}
