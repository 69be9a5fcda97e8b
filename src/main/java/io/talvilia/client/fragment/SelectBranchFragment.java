/*
 * Lists the branch locations stored in the cache under "locations_list" as image, name and address
 * rows in a vertical RecyclerView. onCreateView reads the cached list into locations before
 * attaching BranchAdapter. BranchAdapter creates SelectBranchViewHolder rows and hands each one
 * its LocationModel before calling bind. A missing cache entry gives an empty list, and tapping
 * any row closes the host activity.
 */
package io.talvilia.client.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.model.SpacesModel;

import java.util.List;

/**
 * 选择分店
 */

public class SelectBranchFragment extends CustomerBaseFragment{
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private List<SpacesModel.LocationModel> locations;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_branch_fragment, container, false);
        ButterKnife.bind(this, view);
        // The cached object is cast without a check; a null result is allowed, and the adapter
        // then reports zero items.
        locations = (List<SpacesModel.LocationModel>) cache.readObject(getActivity(), "locations_list");
        initView();
        // The layout manager and adapter are set after the list is read, so the first layout
        // already counts the cached locations.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        BranchAdapter adapter = new BranchAdapter();
        recyclerview.setAdapter(adapter);
        return view;
    }

    public void initView() {
        setTitle(toolbar, CustomerApplication.getStringById(R.string.choose_shop));
    }

    class BranchAdapter extends RecyclerView.Adapter {

        public SelectBranchViewHolder createHolder(ViewGroup parent, int ViewType){
            // Inflating with the parent gives the row RecyclerView layout params without attaching
            // it; RecyclerView attaches the row itself.
            LayoutInflater layoutInflater = getLayoutInflater(null);
            View view = layoutInflater.inflate(R.layout.choose_spaces_item, parent, false);
            return new SelectBranchViewHolder(view);
        }

        public void bindHolder(SelectBranchViewHolder holder, int positon) {
            // Only reached when getItemCount is above zero, which already needs a non-null list;
            // the guard keeps a null list from throwing here.
            if(locations != null){
                SpacesModel.LocationModel model = locations.get(positon);
                holder.location = model;
                holder.bind();
            }
        }

        @Override
        public int getItemCount() {
            return locations == null ? 0 : locations.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((SelectBranchViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }
    }

    class SelectBranchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Set by bindHolder just before bind runs; bind reads name, physical_address and image
         * from it.
         */
        public SpacesModel.LocationModel location;
        @BindView(R.id.spaces_img)
        ImageView spaces_img;
        @BindView(R.id.spaces_name)
        TextView spacesName;
        @BindView(R.id.spaces_address)
        TextView spacesAddress;

        public SelectBranchViewHolder(View itemView) {
            super(itemView);
            // The listener covers the whole row, so a tap anywhere on it finishes the host
            // activity.
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onClick(View v) {
            getActivity().finish();
        }

        public void bind() {
            spacesName.setText(location.name);
            spacesAddress.setText(location.physical_address);
            // centerCrop fills spaces_img with the location image, and the fragment's activity
            // serves as the Glide request context.
            Glide.with(SelectBranchFragment.this.getActivity()).load(location.image).centerCrop().into(spaces_img);
        }
    }
}
