/*
 * Supplies tag views for a flow layout on the provider detail screen. The list passed in goes to
 * TagAdapter, but getView takes each label from fragment.list at the same position, so the two
 * lists must line up. Each tag is a flow_item TextView inflated against the fragment's tagLayout
 * without being attached.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import io.talvilia.client.R;
import io.talvilia.client.view.TagAdapter;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

class ServiceTagAdapter extends TagAdapter {
    final LayoutInflater inflater;
    final ServiceProviderDetailFragment fragment;

    ServiceTagAdapter(ServiceProviderDetailFragment fragment, List alist, LayoutInflater inflater) {
        super(alist);
        this.inflater = inflater;
        this.fragment = fragment;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        TextView tv = (TextView) inflater.inflate(R.layout.flow_item, fragment.tagLayout, false);
        tv.setText(fragment.list.get(position));
        return tv;
    }
}
