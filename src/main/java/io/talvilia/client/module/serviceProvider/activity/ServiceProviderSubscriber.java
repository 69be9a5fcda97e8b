/*
 * Receives the service category list for ServiceProviderActivity. Each onNext replaces the
 * activity's categories with a local top-serve entry followed by the server's list, then refreshes
 * the pager. onCompleted shows the tab indicator and hides loading. onError logs the message and
 * hides loading.
 */
package io.talvilia.client.module.serviceProvider.activity;

import android.util.Log;
import android.view.View;

import rx.Subscriber;

import io.talvilia.client.R;
import io.talvilia.client.model.ServiceCategoryModel;

import java.util.List;

class ServiceProviderSubscriber extends Subscriber<List<ServiceCategoryModel>> {

    final ServiceProviderActivity activity;

    ServiceProviderSubscriber(ServiceProviderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.mIndicator.setVisibility(View.VISIBLE);
        activity.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        Log.e(activity.tag, "Error: " + e.getMessage());
        activity.dismissLoading();
    }

    @Override
    public void onNext(List<ServiceCategoryModel> categories) {
        // Clearing first keeps repeated emissions from stacking. Two emissions of three categories
        // each still leave four entries, not eight.
        if (activity.categories.size() > 0) activity.categories.clear();
        // This entry has only its name set, from the top_serve string, and it always sits at index
        // 0.
        ServiceCategoryModel topServeModel = new ServiceCategoryModel();
        topServeModel.name = activity.getResources().getString(R.string.top_serve);
        activity.categories.add(topServeModel);
        activity.categories.addAll(categories);
        activity.pagerAdapter.notifyDataSetChanged();
    }
}
