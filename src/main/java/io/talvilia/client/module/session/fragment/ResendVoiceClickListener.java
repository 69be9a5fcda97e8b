/*
 * Either resends the fragment's last recorded audio or plays this row's audio, chosen by the
 * own-side unread indicator.
 */
package io.talvilia.client.module.session.fragment;

import android.util.Log;
import android.view.View;

class ResendVoiceClickListener implements View.OnClickListener{
  final SessionFragment.ViewHolder holder;

  ResendVoiceClickListener(SessionFragment.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    // If the indicator is visible, it is hidden and lastAudioFile with lastAudioDuration is
    // resent. Otherwise the message audio is played through sessionCache and the other unread
    // indicator is hidden.
    if(holder.unreadIndicator_my!=null && holder.unreadIndicator_my.getVisibility() == View.VISIBLE) {
      holder.unreadIndicator_my.setVisibility(View.GONE);
      Log.e("--------------","重发语音");
      holder.sessionFragment.sendAudioMessage(holder.sessionFragment.lastAudioFile, holder.sessionFragment.lastAudioDuration,null, true);

    }else {
      holder.sessionFragment.sessionCache.playAudio(500L,holder.message, holder.imageClickListener);
      holder.unreadIndicator.setVisibility(View.GONE);
    }
  }
}
