/*
 * Drives a RecyclerView of organizations. onCreateViewHolder inflates a service_provider_item row
 * into an OrganizationViewHolder, and onBindViewHolder fills it. The organization's tag strings
 * become TagBean chips in a FlowTagLayout through an OrgTagAdapter, and the name, description and
 * Glide-loaded logo are set. A row tap goes to the OrganizationCallback through
 * OrganizationClickListener. setOrganizations swaps the whole backing list and refreshes every
 * row.
 */
package io.talvilia.client.module.myTeam.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.talvilia.client.R;
import io.talvilia.client.bean.Organization;
import io.talvilia.client.bean.TagBean;
import io.talvilia.client.module.myTeam.callback.OrganizationCallback;
import io.talvilia.client.view.flowTag.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class OrganizationAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Starts empty so getItemCount is zero before any data arrives. setOrganizations replaces this
     * reference with the caller's own list rather than copying it.
     */
    private List<Organization> organizations = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates OrganizationViewHolder instances.
        bindOrganization((OrganizationViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Package-visible so OrganizationClickListener can read it when a row is tapped; it may be
     * null.
     */
    OrganizationCallback listener;

    public OrganizationAdapter(Activity activity, OrganizationCallback cancellable) {
        this.activity = activity;
        this.listener = cancellable;
    }

    public void setOrganizations(List<Organization> organizations) {
        this.organizations = organizations;
        notifyDataSetChanged();
    }

    public OrganizationViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.service_provider_item, parent, false);
        return new OrganizationViewHolder(view);
    }

    public void bindOrganization(final OrganizationViewHolder holder, int position) {
        // Relies on RecyclerView only binding positions below getItemCount, which is zero for a
        // null list.
        final Organization organization = organizations.get(position);

        List<TagBean> tags = toTagBeans(organization.getTags());
        // Each bind rebuilds the row's tag chips from this organization's tags.
        bindTags(holder.tagLayout, tags);

        holder.nameView.setText(organization.getName());
        holder.descriptionView.setText(organization.getDescription());
        Glide.with(activity)
                .load(organization.getLogo())
                .placeholder(R.drawable.placeholder)
                .into(holder.logoView);
        // A new click listener on each bind keeps the tap tied to the organization currently shown
        // in this recycled row.
        holder.itemLayout.setOnClickListener(new OrganizationClickListener(this, organization));
    }

    @Override
    public int getItemCount() {
        // A null list passed to setOrganizations gives zero rows.
        return organizations == null ? 0 : organizations.size();
    }

    class OrganizationViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        TextView nameView;
        ImageView logoView;
        FlowTagLayout tagLayout;
        TextView descriptionView;

        public OrganizationViewHolder(View view) {
            super(view);
            itemLayout = (RelativeLayout) view.findViewById(R.id.ll_item);
            nameView = (TextView) view.findViewById(R.id.tv_full_name);
            descriptionView = (TextView) view.findViewById(R.id.tv_oneliner);
            logoView = (ImageView) view.findViewById(R.id.logo);
            tagLayout = (FlowTagLayout) view.findViewById(R.id.ftl_tag);
        }
    }

    private List<TagBean> toTagBeans(List<String> tags) {
        List<TagBean> tagBeans = new ArrayList<>();
        // Null or empty input yields an empty list. For example, ["Design", "Web"] yields two
        // TagBeans in the same order.
        if (tags != null && tags.size() > 0) {
            for (String tag : tags) {
                tagBeans.add(new TagBean(tag));
            }
        }
        return tagBeans;

    }

    private void bindTags(FlowTagLayout tagLayout, List<TagBean> tagBeans) {
        // A fresh non-selectable OrgTagAdapter is created on every call. Check mode 0 is set on
        // the layout before the adapter is attached, and the tags are added last.
        OrgTagAdapter tagAdapter = null;
        if (tagAdapter == null) {
            tagAdapter = new OrgTagAdapter(activity, false);
            tagLayout.setTagCheckedMode(0);
            tagLayout.setAdapter(tagAdapter);
            tagAdapter.addTags(tagBeans);
        } else {
            tagAdapter.setTags(tagBeans);
            if (tagBeans != null && tagBeans.size() >= 1) {
                tagLayout.setVisibility(View.VISIBLE);
            } else {
                tagLayout.setVisibility(View.GONE);
            }
        }
    }
}
