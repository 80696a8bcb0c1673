/*
 * Static entry points that turn play, pause, next or previous into a message on the handlers
 * SongService puts in PlayerConstants; next and previous first move SONG_NUMBER around SONGS_LIST,
 * wrapping at either end.
 */
package com.lorrovan;

import android.content.Context;
import android.os.Handler;

/**
 * Playback commands from the notification and the media buttons, passed on to SongService through
 * the handlers in PlayerConstants.
 */
public class Controls {

	public static void playControl(Context context) {
		send(PlayerConstants.PLAY_PAUSE_HANDLER, "play");
	}

	public static void pauseControl(Context context) {
		send(PlayerConstants.PLAY_PAUSE_HANDLER, "pause");
	}

	public static void nextControl(Context context) {
		PlayerConstants.SONG_NUMBER = (PlayerConstants.SONG_NUMBER + 1) % PlayerConstants.SONGS_LIST.size();
		send(PlayerConstants.SONG_CHANGE_HANDLER, null);
	}

	public static void previousControl(Context context) {
		int size = PlayerConstants.SONGS_LIST.size();
		// Adding size keeps the left side non-negative, because Java's % keeps a negative sign:
		// with 3 songs at index 0, (0+3-1)%3 = 2.
		PlayerConstants.SONG_NUMBER = (PlayerConstants.SONG_NUMBER + size - 1) % size;
		send(PlayerConstants.SONG_CHANGE_HANDLER, null);
	}

	private static void send(Handler handler, String message) {
		// A null handler, before SongService starts or after it is destroyed, drops the command.
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(0, message));
		}
	}
}
