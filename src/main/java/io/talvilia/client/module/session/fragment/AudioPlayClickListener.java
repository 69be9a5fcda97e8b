/*
 * On click, plays the holder's audio message through the fragment's session cache with the
 * holder's audio listener, then hides the unread indicator.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

class AudioPlayClickListener implements View.OnClickListener {
  final SessionFragment.ViewHolder holder;

  AudioPlayClickListener(SessionFragment.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    holder.sessionFragment.sessionCache.playAudio(500L,holder.message, holder.audioClickListener);
    holder.unreadIndicator.setVisibility(View.GONE);
  }
}
