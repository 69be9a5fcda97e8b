package io.talvilia.client.module.lock.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import io.talvilia.client.R;
import io.talvilia.client.util.ChannelInitializer;
import io.talvilia.client.model.LocksModel;

import java.util.List;

class LocksAdapter extends com.zhy.a.a.a_2<LocksModel> {
    final EntranceGuardFragment fragment;

    LocksAdapter(EntranceGuardFragment fragment, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.fragment = fragment;
    }

    @Override
    public void a(com.zhy.a.a.a.c_2 holder, final LocksModel locksModel, int position) {
        final RelativeLayout rl_item_click_lock = (RelativeLayout) holder.c(R.id.rl_item_click_lock);
        int screenWidth = ChannelInitializer.getScreenWidth();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_item_click_lock.getLayoutParams();
        linearParams.width = screenWidth;
        rl_item_click_lock.setLayoutParams(linearParams);

        holder.a(R.id.tv_lock_name, locksModel.name);
        View tv_open_remind = holder.c(R.id.tv_open_remind);

            // The open reminder is shown for every lock, whatever its state.
            tv_open_remind.setVisibility(View.VISIBLE);

        View imageView = holder.c(R.id.iv_btn_bg);

        // A new listener is made on each bind, so every tap opens the lock bound to that row.
        imageView.setOnClickListener(new ManualOpenDoorListener(this, locksModel));
    }
}
