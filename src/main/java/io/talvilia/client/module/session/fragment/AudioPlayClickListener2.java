/*
 * Click handler for a received voice row: asks the fragment's data manager to play the row's
 * message with the holder's audioListener, then hides the row's unread dot.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

class AudioPlayClickListener2 implements View.OnClickListener {

    final SessionFragment22.ViewHolder holder;

    AudioPlayClickListener2(SessionFragment22.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.sessionFragment.dataManager.play(500L, holder.message, holder.audioListener);
        holder.unreadIndicator.setVisibility(View.GONE);
    }
}
