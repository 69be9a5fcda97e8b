package io.talvilia.client.module.myTeam.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import io.talvilia.client.session.ActivityLauncher;

/**
 * Opens the personal home page for the row that is bound at click time. It reads holder.session
 * when clicked, not when created.
 */
class AvatarClickListener implements View.OnClickListener {
    final MyTeamFragment.ChatUserListViewHolder holder;

    AvatarClickListener(MyTeamFragment.ChatUserListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The talvilia row has no id, because onCreateView never sets one, so clicking its avatar
        // does nothing.
        if (!TextUtils.isEmpty(holder.session.id))
            ActivityLauncher.startPersonalHomePage(holder.itemView.getContext(), new Intent(), holder.session.id);
    }
}
