/*
 * Drives SongService under Robolectric with three songs, acting through what a user reaches: the
 * notification's actions and content intent, and media-button broadcasts. Each test starts the
 * service at song A. It checks PlayerConstants or the posted notification after the main looper
 * runs the handler messages that follow. One test also serves album art from a content provider
 * and checks that the art file's descriptor gets closed.
 */
package com.lorrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.KeyEvent;

import com.obnetra.lorrovan.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private ServiceController<SongService> service;

	/**
	 * Public and static so the video screen test builds the same list; each path is registered
	 * with ShadowMediaPlayer as 60-second media so prepare in SongService succeeds.
	 */
	public static ArrayList<MediaItem> songs(String... titles) {
		ArrayList<MediaItem> list = new ArrayList<MediaItem>();
		for (String title : titles) {
			MediaItem song = new MediaItem();
			song.setid("id-" + title);
			song.setTitle(title);
			song.setArtist("Artist " + title);
			song.setPath("path-" + title);
			song.setImagpath("http://localhost/" + title + ".png");
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("path-" + title), new ShadowMediaPlayer.MediaInfo(60000, 0));
			list.add(song);
		}
		return list;
	}

	@Before
	public void startService() {
		PlayerConstants.SONGS_LIST = songs("A", "B", "C");
		PlayerConstants.SONG_NUMBER = 0;
		// startCommand runs onStartCommand, which plays A and posts the first notification.
		service = Robolectric.buildService(SongService.class).create().startCommand(0, 1);
	}

	@After
	public void stopService() {
		service.destroy();
	}

	private Notification notification() {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The service posts under one fixed id, so each new notification replaces the last one
		// instead of adding to it.
		return shadowOf(manager).getAllNotifications().get(0);
	}

	private void tap(String title) throws Exception {
		for (Notification.Action action : notification().actions) {
			if (action.title.toString().equals(title)) {
				action.actionIntent.send();
				// Idling runs the broadcast and the work it posts before the caller asserts.
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no action " + title);
	}

	private String title() {
		return notification().extras.getString(Notification.EXTRA_TITLE);
	}

	@Test
	public void notificationActionsReachTheService() throws Exception {
		assertFalse(PlayerConstants.SONG_PAUSED);
		assertEquals("A", title());
		tap("Pause");
		assertTrue(PlayerConstants.SONG_PAUSED);
		tap("Play");
		assertFalse(PlayerConstants.SONG_PAUSED);
		// From A at index 0, previous wraps to C at 2; next wraps back to A, then moves to B.
		tap("Previous");
		assertEquals("C", title());
		tap("Next");
		assertEquals("A", title());
		tap("Next");
		assertEquals("B", title());

		notification().contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		// The content intent opens the song list.
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		tap("Close");
		// Close stops the service; destroying it then must cancel the notification.
		assertEquals(SongService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		service.destroy();
		assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
	}

	private void press(int keyCode) {
		// A press is a down broadcast and then an up broadcast, each followed by an idle.
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
			app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, keyCode)));
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Serves one album-art file, the way MediaStore's provider answers content://media/... */
	public static class ArtProvider extends ContentProvider {
		/**
		 * Static so the test can compare open descriptors against the file the provider wrote.
		 */
		static File art;

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			try {
				art = File.createTempFile("art", ".png");
				FileOutputStream out = new FileOutputStream(art);
				// The image is 4 by 4, so a large icon of width 4 proves the provider's art was
				// used instead of the default.
				Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				return ParcelFileDescriptor.open(art, ParcelFileDescriptor.MODE_READ_ONLY);
			} catch (IOException e) {
				throw new FileNotFoundException(e.toString());
			}
		}

		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy decoder closes the descriptor itself
	public void albumArtDescriptorIsClosedAfterTheNotificationShowsIt() throws Exception {
		Robolectric.setupContentProvider(ArtProvider.class, "media");
		tap("Next");
		assertEquals(4, notification().getLargeIcon().loadDrawable(app).getIntrinsicWidth());
		// Each entry in /proc/self/fd links to a file the process holds open; none may resolve to
		// the art file.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			assertFalse(fd.exists() && fd.getCanonicalPath().equals(ArtProvider.art.getCanonicalPath()));
		}
	}

	@Test
	public void mediaKeysReachTheService() {
		// The headset hook acts as play/pause: it pauses the playing A and the play/pause key
		// resumes it; previous from 0 wraps to 2, and next from 2 wraps to 0.
		press(KeyEvent.KEYCODE_HEADSETHOOK);
		assertTrue(PlayerConstants.SONG_PAUSED);
		press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
		assertFalse(PlayerConstants.SONG_PAUSED);
		press(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
		assertEquals(2, PlayerConstants.SONG_NUMBER);
		assertEquals("C", title());
		press(KeyEvent.KEYCODE_MEDIA_NEXT);
		assertEquals(0, PlayerConstants.SONG_NUMBER);
	}
}
