/*
 * Lists label groups, each row showing a group title above a FlowTagLayout of selectable tags. For
 * a group with tags, getView attaches a new TagAdapter in selectable mode. Its taps pass through
 * SelectLabelTagListener to the TagListener given to this adapter.
 */
package io.talvilia.client.module.myTeam.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.talvilia.client.R;
import io.talvilia.client.bean.SelectLable;
import io.talvilia.client.bean.TagBean;
import io.talvilia.client.listener.TagListener;
import io.talvilia.client.util.TextViewUtils;
import io.talvilia.client.view.flowTag.FlowTagLayout;

import java.util.List;

public class SelectLabelAdapter extends BaseAdapter {

    private Activity activity;
    private List<SelectLable> labels;
    /**
     * Package-visible so SelectLabelTagListener can reach it at tap time.
     */
    TagListener listener;
    private ViewHolder holder;

    @Override
    public Object getItem(int position) {
        return getLabelAt(position);
    }

    public SelectLabelAdapter(Activity activity, List<SelectLable> lables, TagListener listener) {
        this.activity = activity;
        this.labels = lables;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null label list gives zero rows; getLabelAt expects a non-null list.
        return labels == null ? 0 : labels.size();
    }

    public SelectLable getLabelAt(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            holder = new ViewHolder();
            // Rows are inflated only when no recycled view is offered, and the holder kept in the
            // tag spares later lookups.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_select_lable, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.tv_tag_title);
            holder.tagLayout = (FlowTagLayout) convertView.findViewById(R.id.ftl_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SelectLable label = getLabelAt(position);
        if (label != null) {
            TextViewUtils.setText(holder.title, label.getTagTitle());
            //标签
            List<TagBean> tagBeans = label.getTagBean();
            // Rows whose group has no tags skip the adapter setup.
            if (tagBeans != null && tagBeans.size() > 0) {
                // The adapter is rebuilt on each getView so its chips match this row's group.
                // Selectable mode makes each chip's selected state follow the tag's isChoose flag.
                TagAdapter tagAdapter = new TagAdapter(activity, true, new SelectLabelTagListener(this));
                // The check mode is set before the adapter is attached, as in OrganizationAdapter,
                // which uses mode 0.
                holder.tagLayout.setTagCheckedMode(2);
                holder.tagLayout.setAdapter(tagAdapter);
                tagAdapter.addTags(tagBeans);
            }
        }

        return convertView;
    }

    class ViewHolder {
        private TextView title;
        private FlowTagLayout tagLayout;
    }
}
