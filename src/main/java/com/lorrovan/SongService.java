/*
 * Runs playback as a started service. Each start command plays the song at SONG_NUMBER, puts
 * main-thread handlers in PlayerConstants for Controls to reach, posts an ongoing notification and
 * registers for media buttons once. Play and pause messages toggle the MediaPlayer and
 * SONG_PAUSED; song-change messages replay the current index, which Controls has already moved.
 * The notification is rebuilt after every change, so its title and Play/Pause label follow the
 * state, and onDestroy undoes the setup.
 */
package com.lorrovan;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.obnetra.lorrovan.R;

/**
 * Background player: plays PlayerConstants.SONGS_LIST at SONG_NUMBER and takes the play, pause and
 * song-change messages that Controls sends.
 */
public class SongService extends Service {

	private static final int NOTIFICATION_ID = 1111;
	private MediaPlayer mp;
	private ComponentName remoteComponentName;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mp = new MediaPlayer();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start command restarts the current song from the beginning, so a tap on another row
		// in MainActivity switches songs by starting the service again.
		playSong();
		PlayerConstants.PLAY_PAUSE_HANDLER = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if ("play".equals(msg.obj)) {
					mp.start();
					PlayerConstants.SONG_PAUSED = false;
				} else if ("pause".equals(msg.obj)) {
					mp.pause();
					PlayerConstants.SONG_PAUSED = true;
				}
				newNotification();
			}
		};
		PlayerConstants.SONG_CHANGE_HANDLER = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				playSong();
				newNotification();
			}
		};
		newNotification();
		// The null check keeps a second start command from registering the receiver twice.
		if (UtilFunctions.currentVersionSupportLockScreenControls() && remoteComponentName == null) {
			remoteComponentName = new ComponentName(getPackageName(), new NotificationBroadcast().ComponentName());
			audioManager().registerMediaButtonEventReceiver(remoteComponentName);
		}
		return START_NOT_STICKY;
	}

	private void playSong() {
		MediaItem song = PlayerConstants.SONGS_LIST.get(PlayerConstants.SONG_NUMBER);
		try {
			// reset returns a player that already holds a source to the idle state that
			// setDataSource needs; prepare blocks until the source is ready.
			mp.reset();
			mp.setDataSource(song.getPath());
			mp.prepare();
			mp.start();
			PlayerConstants.SONG_PAUSED = false;
		} catch (Exception e) {
			// A failure is only logged: SONG_PAUSED keeps its old value and the notification still
			// shows the song.
			Log.e("SongService", "cannot play " + song.getPath(), e);
		}
	}

	private void newNotification() {
		MediaItem song = PlayerConstants.SONGS_LIST.get(PlayerConstants.SONG_NUMBER);
		Bitmap art = UtilFunctions.getAlbumart(getApplicationContext(), song.getAlbumId());
		if (art == null) {
			art = UtilFunctions.getDefaultAlbumArt(getApplicationContext());
		}
		// While paused the middle button offers play, and while playing it offers pause.
		String playOrPause = PlayerConstants.SONG_PAUSED ? "play" : "pause";
		Notification notification = new Notification.Builder(getApplicationContext())
				.setSmallIcon(R.drawable.ic_launcher)
				.setLargeIcon(art)
				.setContentTitle(song.getTitle())
				.setContentText(song.getArtist())
				.setOngoing(true)
				.setContentIntent(action("img"))
				.addAction(0, "Previous", action("previous"))
				.addAction(0, PlayerConstants.SONG_PAUSED ? "Play" : "Pause", action(playOrPause))
				.addAction(0, "Next", action("next"))
				.addAction(0, "Close", action("delete"))
				.build();
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
	}

	private PendingIntent action(String name) {
		// Every action shares request code 0, but each intent's action string differs, so the
		// system keeps them as separate PendingIntents.
		return PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent("com.lorrovan." + name),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	private AudioManager audioManager() {
		return (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	}

	@Override
	public void onDestroy() {
		mp.release();
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
		if (remoteComponentName != null) {
			audioManager().unregisterMediaButtonEventReceiver(remoteComponentName);
		}
		// Clearing the handlers makes Controls drop later commands instead of reaching the
		// released player.
		PlayerConstants.PLAY_PAUSE_HANDLER = null;
		PlayerConstants.SONG_CHANGE_HANDLER = null;
		super.onDestroy();
	}
}
