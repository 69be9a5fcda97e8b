/*
 * A click on a voice row either resends or plays. With the row's unreadIndicator_my visible, it
 * hides the indicator and resends the fragment's kept cameraFile and recordDuration. Otherwise it
 * plays the message through the data manager and hides unreadIndicator.
 */
package io.talvilia.client.module.session.fragment;

import android.util.Log;
import android.view.View;

class VoiceMessageClickListener implements View.OnClickListener {

    final SessionFragment22.ViewHolder holder;

    VoiceMessageClickListener(SessionFragment22.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.unreadIndicator_my != null && holder.unreadIndicator_my.getVisibility() == View.VISIBLE) {
            holder.unreadIndicator_my.setVisibility(View.GONE);
            Log.e("--------------", "重发语音");
            // The third argument is passed as null, and the final true marks this as a resend.
            holder.sessionFragment.sendAudioMessage(holder.sessionFragment.cameraFile, holder.sessionFragment.recordDuration, null, true);
        } else {
            holder.sessionFragment.dataManager.play(500L, holder.message, holder.progressListener);
            holder.unreadIndicator.setVisibility(View.GONE);
        }
    }
}
