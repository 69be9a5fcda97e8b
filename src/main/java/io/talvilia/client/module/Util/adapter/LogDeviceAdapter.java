/*
 * Draws each LEDevice in the given list as its id, name and signal strength, all three in one
 * colour picked per device id. It keeps the caller's list itself, so changes made to that list
 * show after notifyDataSetChanged.
 */
package io.talvilia.client.module.Util.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dh.bluelock.object.LEDevice;

import io.talvilia.client.R;
import io.talvilia.client.util.TextViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogDeviceAdapter extends BaseAdapter {
    private Activity activity;
    private List<LEDevice> devices = new ArrayList<>();
    private ViewHolder holder;

    /**
     * Fifteen colour resources, handed out in order, one per new device id.
     */
    private int[] colors = {R.color.log_1, R.color.log_2, R.color.log_3, R.color.log_4, R.color.log_5, R.color.log_6, R.color.log_7, R.color.log_8, R.color.log_9, R.color.log_10, R.color.log_11, R.color.log_12, R.color.log_13, R.color.log_14, R.color.log_15};

    /**
     * Maps a device id to its colour resource, so every row for the same device keeps one colour
     * until the map is reset.
     */
    private Map<String, Integer> colorMap = new HashMap<>();
    // int不能超过colors数组的长度
    private int colorIndex = 0;

    public LogDeviceAdapter(Activity activity, List<LEDevice> list) {
        this.activity = activity;
        this.devices = list;
    }

    @Override
    public int getCount() {
        return devices == null ? 0 : devices.size();
    }

    @Override
    public Object getItem(int position) {
        return getDevice(position);
    }

    public LEDevice getDevice(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view gets its holder stored as the tag; a recycled row view hands back its
        // holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_log_device,
                    parent, false);
            holder.idView = (TextView) convertView.findViewById(R.id.tv_id);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.rssiView = (TextView) convertView.findViewById(R.id.tv_rssi);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LEDevice device = getDevice(position);
        if (device != null) {
            Integer color = colorMap.get(device.getDeviceId());
            if (color == null || color < 1) {
                // When all 15 colours are used, the map is cleared and the cycle restarts, so ids
                // seen earlier get fresh colours on their next row. For example, the 16th new id
                // finds colorIndex at 15, resets it to 0 and takes log_1.
                if (colorIndex >= colors.length) {
                    colorIndex = 0;
                    colorMap.clear();
                }
                colorMap.put(device.getDeviceId(), colors[colorIndex]);
                color = colors[colorIndex];
                colorIndex++;
            }

            TextViewUtils.setTextWithColor(holder.idView, device.getDeviceId(), color);
            TextViewUtils.setTextWithColor(holder.nameView, device.getDeviceName(), color);
            TextViewUtils.setTextWithColor(holder.rssiView, String.valueOf(device.getRssi()), color);
        }
        return convertView;
    }

    class ViewHolder {
        private TextView idView;
        private TextView nameView;
        private TextView rssiView;
    }
}
