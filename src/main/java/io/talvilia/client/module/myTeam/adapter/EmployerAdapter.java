/*
 * Feeds a ListView with employers, one row per item showing a round avatar, a name and a title.
 * getView reuses row views through a holder stored in the view's tag and loads the avatar with
 * Glide. It attaches an EmployerClickListener so a tap on the avatar reaches the EmployerListener
 * given at construction.
 */
package io.talvilia.client.module.myTeam.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.talvilia.client.R;
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.bean.CircleTransform;
import io.talvilia.client.bean.Employer;
import io.talvilia.client.listener.EmployerListener;
import io.talvilia.client.util.ImageUrlUtils;
import io.talvilia.client.util.TextViewUtils;

import java.util.List;

public class EmployerAdapter extends BaseAdapter {

    private Activity activity;
    private List<Employer> employers;
    /**
     * Package-visible so EmployerClickListener can read it at the moment of a tap.
     */
    EmployerListener listener;
    /**
     * Holds whichever row getView handled last; it is reassigned on every call rather than kept
     * per row.
     */
    private ViewHolder holder;

    @Override
    public Object getItem(int position) {
        return getEmployerAt(position);
    }

    public EmployerAdapter(Activity context, List<Employer> employers, EmployerListener listener) {
        this.activity = context;
        this.employers = employers;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return employers == null ? 0 : employers.size();
    }

    public Employer getEmployerAt(int position) {
        // Unlike getCount, this expects a non-null list and a position from 0 to getCount() - 1.
        return employers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the ListView offers no recycled view. The holder goes
        // into the view's tag so later calls skip the findViewById lookups.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_my_team, null, false);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Employer employer = getEmployerAt(position);
        // For a null entry the row's views are not touched.
        if (employer != null) {
            //头像
            Glide.with(activity)
                    .load(ImageUrlUtils.buildSizedThumbnailUrl(employer.getAvatar(), ImageOptions.ImageSize.SMALL))
                    .transform(new CircleTransform(activity))
                    .error(R.drawable.avatar_def)
                    .into(holder.avatarView);
            // A new listener on each bind ties the avatar to the employer now shown, replacing the
            // listener from the row's earlier use.
            holder.avatarView.setOnClickListener(new EmployerClickListener(this, employer));

            //姓名
            TextViewUtils.setText(holder.nameView, employer.getName());
            //简介
            TextViewUtils.setText(holder.titleView, employer.getTitle());
        }

        return convertView;
    }

    private class ViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView titleView;
    }
}
