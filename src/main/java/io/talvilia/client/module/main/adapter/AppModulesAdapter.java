/*
 * Adapts a list of app modules to a grid, showing each module's icon and title. getView reuses
 * recycled rows through a ModuleViewHolder stored in the view tag and loads icons with Glide.
 */
package io.talvilia.client.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.talvilia.client.R;
import io.talvilia.client.model.AppModulesModel;

import java.util.List;

public class AppModulesAdapter extends BaseAdapter {
    private Context context;
    private List<AppModulesModel> modules;

    public AppModulesAdapter(Context context, List<AppModulesModel> modules) {
        this.modules = modules;
        this.context = context;
    }

    @Override
    public int getCount() {
        return modules.size();
    }

    @Override
    public Object getItem(int i) {
        return modules.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are list positions, so they are not stable across changes to the list.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppModulesModel moduleModel = modules.get(position);

        ModuleViewHolder holder;

        // A new row is inflated only when no recycled view is given. Otherwise the holder cached
        // in the tag saves repeating the findViewById lookups.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.scroll_grid_view_item,null);

            holder = new ModuleViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.title = (TextView) convertView.findViewById(R.id.item_text1);
            convertView.setTag(holder);
        } else {
            holder = (ModuleViewHolder) convertView.getTag();
        }

        // Only the first position may use the bundled drawable, and only when its resource id is
        // nonzero. Every other case loads the icon field.
        if (position == 0 && moduleModel.resources != 0) {
            Glide.with(context).load(Integer.valueOf(moduleModel.resources)).into(holder.icon);
        } else {
            Glide.with(context).load(moduleModel.icon).into(holder.icon);
        }


        holder.title.setText(moduleModel.title);

        return convertView;
    }

    class ModuleViewHolder {
        TextView title;
        ImageView icon;
    }
}
