/*
 * Completion callback for the end-of-playback tip sound. It releases the tip MediaPlayer and
 * clears tipPlayer so playEndTip can create a new one.
 */
package io.talvilia.client.base;

import android.media.MediaPlayer;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
	final AudioPlayer control;

	MediaCompletionListener(AudioPlayer control) {
		this.control = control;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		control.tipPlayer.release();
		control.tipPlayer = null;
	}
}
