package com.google.android.youtube.player;

/**
 * STAND-IN for the YouTube player API's player and its listener types; only what the app uses.
 */
public interface YouTubePlayer {

	void loadVideo(String videoId);

	interface Provider {
		void initialize(String developerKey, OnInitializedListener listener);
	}

	interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
	}

	interface PlaybackEventListener {
		void onPlaying();

		void onPaused();

		void onStopped();

		void onBuffering(boolean isBuffering);

		void onSeekTo(int newPositionMillis);
	}

	interface PlayerStateChangeListener {
		void onLoading();

		void onLoaded(String videoId);

		void onAdStarted();

		void onVideoStarted();

		void onVideoEnded();

		void onError(ErrorReason reason);
	}

	/**
	 * Only UNKNOWN here; the YouTube player API's ErrorReason has more, such as NETWORK_ERROR.
	 */
	enum ErrorReason {
		UNKNOWN
	}
}
