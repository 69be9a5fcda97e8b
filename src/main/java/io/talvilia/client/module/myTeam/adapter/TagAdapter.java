/*
 * Supplies tag chips from its own TagBean list to a FlowTagLayout, in either a selectable or a
 * display style. The two constructors differ only in whether a TagListener is set. addTags and
 * setTags change the list and notify observers. Each chip's tap goes through TagClickListener to
 * that listener.
 */
package io.talvilia.client.module.myTeam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.talvilia.client.R;
import io.talvilia.client.bean.TagBean;
import io.talvilia.client.listener.TagListener;
import io.talvilia.client.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Final and created here, so it is never null and only this adapter's own methods change it.
     */
    private final List<TagBean> tags = new ArrayList<>();
    private ViewHolder holder;
    private boolean selectable;
    /**
     * Package-visible so TagClickListener reads it at tap time. With the two-argument constructor
     * it stays null, and taps then do nothing.
     */
    TagListener listener;

    @Override
    public Object getItem(int position) {
        return getTagAt(position);
    }

    public TagAdapter(Context context, boolean selectable) {
        this.context = context;
        this.selectable = selectable;
    }

    public TagAdapter(Context context, boolean selectable, TagListener listener) {
        this.context = context;
        this.selectable = selectable;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return tags == null ? 0 : tags.size();
    }

    public TagBean getTagAt(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            holder = new ViewHolder();
            // The row is inflated with the parent's layout params but not attached, and the holder
            // kept in the tag lets recycled chips skip the lookup.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
            holder.label = (TextView) convertView.findViewById(R.id.tv_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TagBean tag = getTagAt(position);
        if (tag != null) {
            holder.label.setText(tag.getContent());
            if (selectable) {
                holder.label.setBackgroundResource(R.drawable.round_rectangle_bg);
                // The state is written in both cases so a recycled chip drops its earlier tag's
                // selection. For example, a chosen tag followed by an unchosen one in the same
                // view ends up unselected.
                if (tag.isChoose()) {
                    holder.label.setSelected(true);
                } else {
                    holder.label.setSelected(false);
                }
            } else {
                holder.label.setBackgroundResource(R.drawable.bg_tag_gray);
                // Display style uses 7dp side and 2dp vertical padding converted for the screen
                // density, with 14sp text, larger than the 12sp OrgTagAdapter uses.
                holder.label.setPadding(DensityUtil.dip2px(context, 7.0F), DensityUtil.dip2px(context, 2.0F), DensityUtil.dip2px(context, 7.0F), DensityUtil.dip2px(context, 2.0F));
                holder.label.setTextSize(14);
            }
            // A new listener on each bind links the chip to the tag it now shows.
            holder.label.setOnClickListener(new TagClickListener(this, tag));
        }
        return convertView;
    }

    public void addTags(List<TagBean> newTags) {
        // newTags must not be null, since addAll would throw. The notify call tells registered
        // observers the data changed.
        tags.addAll(newTags);
        notifyDataSetChanged();
    }

    public void setTags(List<TagBean> newTags) {
        // Clearing and then adding makes this a replace that notifies once, through addTags.
        tags.clear();
        addTags(newTags);
    }

    public class ViewHolder {
        private TextView label;
    }
}
