/*
 * Shows a grid of remote images from a list of URL strings, each cell loading a small thumbnail
 * with Glide. The list is held by reference, so a caller that changes it must call
 * notifyDataSetChanged itself.
 */
package io.talvilia.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.talvilia.client.R;
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.util.ImageUrlUtils;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private List<String> urls;

    private Context context;

    public ImageGridAdapter(Context context, List<String> urls) {
        this.urls = urls;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String url = urls.get(position);
        ImageHolder holder = null;
        // A new cell gets an ImageHolder stored as its tag, so recycled cells skip findViewById.
        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            convertView = mInflater.inflate(R.layout.community_img_view_item, null);
            holder = new ImageHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.img_icon);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        // Width and height both take the SMALL size, so the requested thumbnail is square; the URL
        // is rebuilt on every bind.
        Glide.with(context).load(ImageUrlUtils.buildThumbnailUrl(url, ImageOptions.ImageSize.SMALL.getSize(), ImageOptions.ImageSize.SMALL.getSize()))
                .into(holder.iconView);
        return convertView;
    }

    class ImageHolder {
        ImageView iconView;
    }

}
