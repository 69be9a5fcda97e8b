/*
 * Adapts a list of devices to rows that show an icon and a name, recycling rows through a
 * DeviceViewHolder kept in the view tag. Icons are loaded with Glide, which shows a placeholder
 * while loading and on failure.
 */
package io.talvilia.client.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.talvilia.client.R;
import io.talvilia.client.model.DeviceModel;

import java.util.List;

public class DeviceAdapter extends BaseAdapter {
    private Context context;
    private List<DeviceModel> devices;

    public DeviceAdapter(Context context, List<DeviceModel> devices) {
        this.devices = devices;
        this.context = context;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int i) {
        return devices.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are list positions, so they are not stable across changes to the list.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceModel moduleModel = devices.get(position);

        DeviceViewHolder holder;

        // A new row is inflated only when no recycled view is given. Otherwise the tagged holder
        // supplies the icon and name views without new lookups.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.meeting_details_device_item,null);

            holder = new DeviceViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.name = (TextView) convertView.findViewById(R.id.item_text1);
            convertView.setTag(holder);
        } else {
            holder = (DeviceViewHolder) convertView.getTag();
        }

        // A non-empty icon URL takes priority. Otherwise a nonzero resource id is loaded, and with
        // neither, no load is started for this row.
        if (!TextUtils.isEmpty(moduleModel.icon)) {
            Glide.with(context).load(moduleModel.icon).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(holder.icon);
        }else if (moduleModel.resources != 0) {
            Glide.with(context).load(Integer.valueOf(moduleModel.resources)).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(holder.icon);
        }


        holder.name.setText(moduleModel.name);

        return convertView;
    }

    class DeviceViewHolder {
        TextView name;
        ImageView icon;
    }
}
