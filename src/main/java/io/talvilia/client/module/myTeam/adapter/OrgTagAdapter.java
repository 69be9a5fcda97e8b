/*
 * Supplies tag chips to a FlowTagLayout from its own list of TagBean items. In selectable mode
 * each chip gets a rounded background whose selected state mirrors the tag's isChoose flag;
 * otherwise it is a compact organization-style chip. addTags and setTags change the list and
 * notify observers. Each chip tap goes to the package-visible listener through
 * OrgTagClickListener.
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

public class OrgTagAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Final and created here, so it is never null; callers' lists are added into it rather than
     * stored.
     */
    private final List<TagBean> tags = new ArrayList<>();
    private ViewHolder holder;
    private boolean selectable;
    TagListener listener;

    @Override
    public Object getItem(int position) {
        return getTagAt(position);
    }

    public OrgTagAdapter(Context context, boolean selectable) {
        this.context = context;
        this.selectable = selectable;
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
            // Inflating against the parent with attachToRoot false keeps the item's layout params
            // without adding the view twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.flow_item_margin, parent, false);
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
                // The state is written in both cases so a recycled chip does not carry over the
                // selection of the tag it showed before.
                if (tag.isChoose()) {
                    holder.label.setSelected(true);
                } else {
                    holder.label.setSelected(false);
                }
            } else {
                holder.label.setBackgroundResource(R.drawable.bg_org_tag);
                // Display style uses 7dp left and right and 2dp top and bottom padding, converted
                // to pixels for the screen density, with 12sp text.
                holder.label.setPadding(DensityUtil.dip2px(context, 7.0F), DensityUtil.dip2px(context, 2.0F), DensityUtil.dip2px(context, 7.0F), DensityUtil.dip2px(context, 2.0F));
                holder.label.setTextSize(12);
            }
            holder.label.setOnClickListener(new OrgTagClickListener(this, tag));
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
        // Clearing first turns this into a replace. For example, two old tags followed by setTags
        // with three new ones leaves three.
        tags.clear();
        addTags(newTags);
    }

    public class ViewHolder {
        private TextView label;
    }
}
