/*
 * Backs the space-picker list with the caller's spaces list and shows each space's name in one
 * TextView per row. getItem returns the SpacesModel, so an item-click handler can read the chosen
 * space.
 */
package io.talvilia.client.module.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.talvilia.client.R;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.util.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SpacesAdapter extends BaseAdapter {
    /**
     * A scratch reference that each getView call overwrites; it keeps no per-row state between
     * calls.
     */
    private SpaceViewHolder holder;
    private Activity activity;
    private List<SpacesModel> spaces = new ArrayList<>();

    public SpacesAdapter(List<SpacesModel> spaces, Activity activity) {
        // Keeps the caller's list reference in place of the initial empty list, so edits to that
        // list show after notifyDataSetChanged.
        this.spaces = spaces;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return spaces == null ? 0 : spaces.size();
    }

    public SpacesModel getSpace(int position) {
        return spaces.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getSpace(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            holder = new SpaceViewHolder();
            view  = LayoutInflater.from(activity).inflate(R.layout.item_choose_space, parent, false);
            holder.spaceName = (TextView) view.findViewById(R.id.tv_space_name);
            view.setTag(holder);
        } else {
            holder = (SpaceViewHolder) view.getTag();
        }

        SpacesModel space = getSpace(position);
        // Null entries are skipped instead of read.
        if (space != null) {
            TextViewUtils.setText(holder.spaceName, space.name);
        }

        return view;
    }
    class SpaceViewHolder {
        TextView spaceName;
    }

}
