/*
 * Resends the last failed image while the row's unreadIndicator_my is showing. The indicator is
 * hidden first, then sendImageMessage runs with the fragment's pendingUrl and the resend flag
 * true.
 */
package io.talvilia.client.module.session.fragment;

import android.util.Log;
import android.view.View;

class ResendImageClickListener2 implements View.OnClickListener {

    final SessionFragment22.ViewHolder holder;

    ResendImageClickListener2(SessionFragment22.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A missing or hidden indicator makes the click do nothing.
        if (holder.unreadIndicator_my != null && holder.unreadIndicator_my.getVisibility() == View.VISIBLE) {
            holder.unreadIndicator_my.setVisibility(View.GONE);
            Log.e("--------------", "重发图片");
            holder.sessionFragment.sendImageMessage(holder.sessionFragment.pendingUrl, true);
        }
    }
}
