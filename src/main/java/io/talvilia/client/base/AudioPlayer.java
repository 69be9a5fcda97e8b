/*
 * Base for voice-message playback. playAudio creates a new SDK player for an Identifiable's path
 * and installs a PlayerListener bound to that player. It then posts playRunnable on the handler so
 * the player starts after a delay at the stored position. State moves from AUDIO_IDLE to
 * AUDIO_PREPARING when the start is posted, to AUDIO_PREPARED in onPrepared, and back to
 * AUDIO_IDLE through releasePlayer. When playEndTip was enabled in the constructor, a completed
 * playback is followed by a short tip sound on a separate MediaPlayer.
 */
package io.talvilia.client.base;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import com.netease.nimlib.sdk.media.player.OnPlayListener;

import io.talvilia.client.R;

/**
 * 音频播放器基类
 */
public abstract class AudioPlayer<T> {

	/**
	 * Started fires once playAudio accepts a request; progress fires while playing; stopped fires
	 * on interrupt, error, completion or cancellation while preparing.
	 */
	public interface PlaybackListener {
		void onAudioStarted(Identifiable audio);

		void onAudioProgress(Identifiable audio, long completedInMs);

		void onAudioStopped(Identifiable audio);
	}

	public class PlayerListener implements OnPlayListener {


		protected com.netease.nimlib.sdk.media.player.AudioPlayer player;
		protected Identifiable audio;
		protected PlaybackListener listener;


		public PlayerListener(com.netease.nimlib.sdk.media.player.AudioPlayer player, Identifiable audio) {
			this.player = player;
			this.audio = audio;
		}

		public void setListener(PlaybackListener listener) {
			this.listener = listener;
		}

		/**
		 * A listener stays bound to the player it was built with. It acts only while that player
		 * is still the outer player field, so callbacks from a player that was released or
		 * replaced by a newer playAudio call are ignored.
		 */
		protected boolean isCurrentPlayer() {
			return AudioPlayer.this.player == player;
		}

		@Override
		public void onPrepared() {
			if (isCurrentPlayer()) {
				playState = AUDIO_PREPARED;
				// A seek requested before preparation is applied once the player is ready;
				// pendingSeek is cast to int milliseconds.
				if (seekPending) {
					seekPending = false;
					player.seekTo((int) pendingSeek);
				}
			}
		}

		@Override
		public void onPlaying(long currPosition) {
			if (isCurrentPlayer() && listener != null) {
				listener.onAudioProgress(audio, currPosition);
			}
		}

		@Override
		public void onInterrupt() {
			if (isCurrentPlayer()) {
				releasePlayer(audio);
				if (listener != null) {
					listener.onAudioStopped(currentAudio);
				}
			}
		}

		@Override
		public void onError(String errorMsg) {
			if (isCurrentPlayer()) {
				releasePlayer(audio);
				if (listener != null) {
					listener.onAudioStopped(currentAudio);
				}
			}
		}

		@Override
		public void onCompletion() {
			if (isCurrentPlayer()) {
				releasePlayer(audio);
				if (listener != null) {
					listener.onAudioStopped(currentAudio);
				}
				// The tip sound follows completion only, not interrupt or error.
				playEndTip();
			}
		}
	}

	// common
	protected Context context;

	// data
	public Identifiable currentAudio; // 播放对象
	/**
	 * Start offset that PlayRunnable passes to player.start.
	 */
	int position; // 播放进度
	/**
	 * Updated only when playAudio is called with setSource true.
	 */
	private int sourcePosition;
	/**
	 * Holds one of AUDIO_IDLE, AUDIO_PREPARING or AUDIO_PREPARED.
	 */
	private int playState; // 播放状态


	public AudioPlayer(Context context,boolean playEndTip) {
		this.context = context;
		this.playEndTip = playEndTip;
	}



	/**
	 * Defaults to true, so getStreamType returns STREAM_VOICE_CALL until this is changed.
	 */
	protected boolean earpieceMode = true;
	protected com.netease.nimlib.sdk.media.player.AudioPlayer player;
	protected PlaybackListener listener;
	protected boolean seekPending = false;
	/**
	 * Must run after player is assigned, because PlayerListener captures the current player
	 * reference for isCurrentPlayer.
	 */
	protected void setupPlayer(Identifiable audio, PlaybackListener listener) {
		this.listener = listener;
		playerListener = new PlayerListener(player,audio);
		player.setOnPlayListener(playerListener);
		playerListener.setListener(listener);
	}
	protected long pendingSeek; // in ms
	/**
	 * A single instance, so stopPlayback can cancel the pending start by identity with
	 * removeCallbacks.
	 */
	Runnable playRunnable = new PlayRunnable(this);
	/**
	 * 播放提示音
	 */
	MediaPlayer tipPlayer = null;
	private boolean playEndTip = false;

	/**
	 * 播放音频
	 */
	public abstract void playAudioWithStream(long mAudioTime, T source, PlaybackListener listener, int streamType);

	/**
	 * Bound to the Looper of the thread that constructs the player, so playRunnable runs on that
	 * thread.
	 */
	protected Handler handler = new Handler();

	/**
	 * 播放event
	 */
	private PlayerListener playerListener = null;


	/**
	 * Creates a fresh MediaPlayer on each call; MediaCompletionListener releases it and clears
	 * tipPlayer when the sound ends.
	 */
	public void playEndTip() {

		if (playEndTip) {
			tipPlayer = MediaPlayer.create(context, R.raw.audio_end_tip);
			tipPlayer.setLooping(false);
			tipPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			tipPlayer.setOnCompletionListener(new MediaCompletionListener(this));
			tipPlayer.start();
		}
	}


	/**
	 * 音频播放器开始播放
	 */
	protected boolean playAudio(Identifiable audio, PlaybackListener listener, int position, boolean setSource, long delay) {
		// The name is used as the file path; a null or empty value returns false without changing
		// any state.
		String audioPath = audio.getName();
		if (TextUtils.isEmpty(audioPath)) {
			// can't find the audio data
			return false;
		}
		// stop current audio and set the state to idle
		if (isPlaying()) {
			// The current audio is stopped first. If it is the same audio, the request acts as a
			// toggle: it returns false and leaves playback stopped.
			stopPlayback();
			if (this.currentAudio.isSameAs(audio)) {
				return false;
			}
		}
		// Reset before creating the new player, so the old player's prepared state does not carry
		// over.
		playState = AUDIO_IDLE;

		// create player, set data info.
		this.currentAudio = audio;

		// A new SDK player is created for every accepted request.
		player = new com.netease.nimlib.sdk.media.player.AudioPlayer(context);
		player.setDataSource(audioPath);
		setupPlayer(currentAudio, listener);

		// Example: playAudio(a, l, 3000, false, 0) sets position to 3000 but keeps the previous
		// sourcePosition.
		if (setSource) {
			this.sourcePosition = position;
		}

		this.position = position;

		// play
		handler.postDelayed(playRunnable, delay);
		// Stays in this state until onPrepared; stopPlayback in this state cancels the posted
		// start.
		playState = AUDIO_PREPARING;

		if (listener != null) {
			// Fires as soon as the start is scheduled, before the delayed start actually runs.
			listener.onAudioStarted(currentAudio);
		}

		return true;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Earpiece mode routes audio through the voice-call stream; otherwise the music stream is
	 * used.
	 */
	protected int getStreamType() {
		return earpieceMode ?
				android.media.AudioManager.STREAM_VOICE_CALL : android.media.AudioManager.STREAM_MUSIC;
	}

	/**
	 * 释放播放器， stopped or completed的时候需要做数据清理
	 */
	public void releasePlayer(Identifiable audio) {

		// Dereferences player, so call it only while a player exists. Clearing the listener first
		// stops further callbacks, and nulling player makes every old PlayerListener fail
		// isCurrentPlayer.
		player.setOnPlayListener(null);
		player = null;


		playState = AUDIO_IDLE;

	}

	/**
	 * 是否正在播放
	 */
	public boolean isPlaying() {
		// Needs both a live player and a preparing or prepared state; after releasePlayer this is
		// false.
		return this.player != null && (playState == AUDIO_PREPARED || playState == AUDIO_PREPARING);
	}

	private static final int AUDIO_IDLE = 0;
	private static final int AUDIO_PREPARING = 1;
	private static final int AUDIO_PREPARED = 2;

	public void stopPlayback() {
		// In the prepared state only player.stop() is called here, and playState and player are
		// left unchanged.
		if (playState == AUDIO_PREPARED) {
			player.stop();
		} else if (playState == AUDIO_PREPARING) {
			// While preparing, the posted start is cancelled, the player is released and the stop
			// is reported directly. In the idle state nothing happens.
			handler.removeCallbacks(playRunnable);
			releasePlayer(currentAudio);
			if (listener != null) {
				listener.onAudioStopped(currentAudio);
			}
		}
	}


	public void playAudio(long mAudioTime, T source, PlaybackListener listener) {
		// The stream type is read from earpieceMode at call time.
		playAudioWithStream(mAudioTime, source, listener, getStreamType());
	}

}
