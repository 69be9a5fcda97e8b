/*
 * Resends the fragment's stored lastText when the row's own-message indicator is visible, hiding
 * the indicator first. Clicks while the indicator is hidden or absent do nothing.
 */
package io.talvilia.client.module.session.fragment;

import android.util.Log;
import android.view.View;

class ResendClickListener implements View.OnClickListener {
  final SessionFragment.ViewHolder holder;

  ResendClickListener(SessionFragment.ViewHolder viewHolder) {
    holder = viewHolder;
  }

  @Override
  public void onClick(View v) {
    if(holder.unreadIndicator_my != null && holder.unreadIndicator_my.getVisibility() == View.VISIBLE) {
      holder.unreadIndicator_my.setVisibility(View.GONE);
      Log.e ("--------------", "重发文本");
      holder.sessionFragment.sendTextMessage(holder.sessionFragment.lastText, true);
    }
  }
}
