/*
 * Resends the last failed text while the row's unreadIndicator_my is visible. It passes the
 * fragment's pendingPath to sendTextMessage with the resend flag set.
 */
package io.talvilia.client.module.session.fragment;

import android.util.Log;
import android.view.View;

class ResendTextClickListener implements View.OnClickListener {

    final SessionFragment22.ViewHolder holder;

    ResendTextClickListener(SessionFragment22.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The indicator is hidden before sending, so a second tap finds it gone and does not send
        // again.
        if (holder.unreadIndicator_my != null && holder.unreadIndicator_my.getVisibility() == View.VISIBLE) {
            holder.unreadIndicator_my.setVisibility(View.GONE);
            Log.e("--------------", "重发文本");
            holder.sessionFragment.sendTextMessage(holder.sessionFragment.pendingPath, true);
        }
    }
}
