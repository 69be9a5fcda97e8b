/*
 * Lists a fixed set of share targets, each row pairing a string title with the icon at the same
 * index.
 */
package io.talvilia.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;

public class ShareAdapter extends BaseAdapter {
    /**
     * Fetched once, when the class is first loaded, and shared by every instance.
     */
    private static String[] titles = new String[]{CustomerApplication.getStringById(R.string.wechat),
            CustomerApplication.getStringById(R.string.circle_of_friend)};
    /**
     * Parallel to titles: getCount uses titles.length, so icons needs at least as many entries.
     */
    private int[] icons = new int[]{R.drawable.umeng_socialize_wechat, R.drawable.umeng_socialize_wxcircle};
    private LayoutInflater inflater;

    public ShareAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no data object and all share id 0; callers go by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.share_item, null);
        }

        // Views are looked up on every bind, since no holder is kept in the tag.
        ImageView shareIcon = (ImageView) convertView.findViewById(R.id.share_icon);
        TextView shareTitle = (TextView) convertView.findViewById(R.id.share_title);
        shareIcon.setImageResource(icons[position]);
        shareTitle.setText(titles[position]);
        return convertView;
    }
}
