/*
 * Recycler adapter over LocksModel rows for the entrance-guard fragment. For each row, convert
 * widens the clickable lock item to the screen width and shows the lock name. It also makes the
 * open reminder visible and wires the button background to a ManualOpenDoorListener for that row's
 * model.
 */
package io.talvilia.client.module.lock.fragment;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import io.talvilia.client.R;
import io.talvilia.client.util.ChannelInitializer;
import io.talvilia.client.model.LocksModel;

import java.util.List;

class LocksAdapter extends CommonAdapter<LocksModel> {
    final EntranceGuardFragment fragment;

    LocksAdapter(EntranceGuardFragment fragment, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, final LocksModel locksModel, int position) {
        // The width comes from ChannelInitializer rather than the parent, so each item spans one
        // screen. The cast to LinearLayout.LayoutParams needs the item's parent in the row layout
        // to be a LinearLayout.
        final RelativeLayout rl_item_click_lock = (RelativeLayout) holder.getView(R.id.rl_item_click_lock);
        int screenWidth = ChannelInitializer.getScreenWidth();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_item_click_lock.getLayoutParams();
        linearParams.width = screenWidth;
        rl_item_click_lock.setLayoutParams(linearParams);

        holder.setText(R.id.tv_lock_name, locksModel.name);
        View tv_open_remind = holder.getView(R.id.tv_open_remind);

            tv_open_remind.setVisibility(View.VISIBLE);

        View imageView = holder.getView(R.id.iv_btn_bg);

        // A new listener is created on every bind and captures the current model, so a recycled
        // holder opens the lock it now shows.
        imageView.setOnClickListener(new ManualOpenDoorListener(this, locksModel));
    }
}
