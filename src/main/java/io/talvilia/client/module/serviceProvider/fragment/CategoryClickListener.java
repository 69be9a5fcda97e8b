/*
 * Handles a tap on one sub-category chip in ServiceProviderListFragment. It highlights the tapped
 * chip, restores the default style of the previously selected chip, reloads providers for this
 * category, and records the tapped chip as the fragment's selectedCategoryView. That shared field
 * is what keeps a single chip highlighted.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.view.View;
import android.widget.TextView;

import io.talvilia.client.R;
import io.talvilia.client.model.ServiceCategoryModel;

class CategoryClickListener implements View.OnClickListener {
    final ServiceProviderListFragment fragment;
    final TextView view;
    final ServiceCategoryModel category;

    CategoryClickListener(ServiceProviderListFragment fragment, TextView view, ServiceCategoryModel category) {
        this.fragment = fragment;
        this.view = view;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        view.setTextColor(fragment.getActivity().getResources().getColor(R.color.service_text_background));
        view.setBackgroundResource(R.drawable.device_bg1);
        // Skipped when nothing was selected yet or the same chip is tapped again, so re-tapping
        // keeps the chip highlighted instead of resetting it.
        if (fragment.selectedCategoryView != null && fragment.selectedCategoryView != view) {
            fragment.selectedCategoryView.setTextColor(fragment.getActivity().getResources().getColor(R.color.color_black_333333));
            fragment.selectedCategoryView.setBackgroundResource(R.drawable.device_bg);
        }
        // isAll is false, so the request is filtered by this sub-category's id.
        fragment.loadProviders(this.category.id, false);
        fragment.selectedCategoryView = view;
    }
}
