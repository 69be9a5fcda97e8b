/*
 * Resends the fragment's lastImagePath when the row's own unread indicator is present and visible.
 * The indicator is hidden first.
 */
package io.talvilia.client.module.session.fragment;

import android.util.Log;
import android.view.View;

class ResendImageClickListener implements View.OnClickListener{
  final SessionFragment.ViewHolder holder;

  ResendImageClickListener(SessionFragment.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    // The null check covers rows where unreadIndicator_my is not bound. A hidden indicator makes
    // the click do nothing.
    if(holder.unreadIndicator_my!=null && holder.unreadIndicator_my.getVisibility() == View.VISIBLE) {
      holder.unreadIndicator_my.setVisibility(View.GONE);
      Log.e("--------------","重发图片");
      holder.sessionFragment.sendImageMessage(holder.sessionFragment.lastImagePath, true);

    }
  }
}
