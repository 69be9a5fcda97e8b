/*
 * Delayed start task posted by AudioPlayer. It starts the current SDK player at the stored
 * position, or logs and returns if the player was already released.
 */
package io.talvilia.client.base;

import android.util.Log;

class PlayRunnable implements Runnable {
	final AudioPlayer control;

	PlayRunnable(AudioPlayer control) {
		this.control = control;
	}

	@Override
	public void run() {
		if (control.player == null) {
			Log.e("BaseAudioControl====", "playRunnable run when currentAudioPlayer == null");
			return;
		}

		control.player.start(control.position);
	}
}
