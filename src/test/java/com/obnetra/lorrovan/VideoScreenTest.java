/*
 * Exercises the youtubevideo_player screen under Robolectric, opened with the intent MainActivity
 * builds, against a local backend started before each test. The tests click its views and send
 * touches, then check what it starts or stops, its dialogs and billing log, the music volume, the
 * controller overlay and the fullscreen layout. They also check the favourite and rating it reads
 * from and writes to the backend, and that the screen stays open when the backend is down.
 */
package com.obnetra.lorrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.content.pm.ActivityInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;
import android.widget.TextView;

import backend.Backend;

import com.google.android.youtube.player.YouTubePlayerView;
import com.lorrovan.Background;
import com.lorrovan.PlaybackTest;
import com.lorrovan.PlayerConstants;
import com.lorrovan.SongService;
import com.lorrovan.UtilFunctions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class VideoScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** The intent that MainActivity's long press and a related row's tap give the screen. */
	static Intent intent(String songId) {
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		for (String name : new String[] { "A", "B" }) {
			HashMap<String, String> row = new HashMap<String, String>();
			row.put("TAG_songName", name);
			row.put("TAG_songPath", "vid" + name);
			row.put("TAG_songId", "id-" + name);
			row.put("TAG_picturePath", "http://localhost/" + name + ".png");
			rows.add(row);
		}
		// The shared player state is set to match the rows, with A current, so nothing from an
		// earlier test carries over.
		PlayerConstants.SONGS_LIST = PlaybackTest.songs("A", "B");
		PlayerConstants.SONG_NUMBER = 0;
		// SongId is a parameter so the backend tests can open a song the backend knows, such as
		// 101, while the rows keep id-A and id-B.
		return new Intent(RuntimeEnvironment.getApplication(), youtubevideo_player.class).putExtra("SongPath", "vidA")
				.putExtra("SongName", "A").putExtra("SongId", songId).putExtra("HashmapVideo", rows);
	}

	private Backend backend;

	private youtubevideo_player open() {
		return open("id-A");
	}

	private youtubevideo_player open(String songId) {
		return Robolectric.buildActivity(youtubevideo_player.class, intent(songId)).setup().get();
	}

	@Before
	public void startBackend() throws Exception {
		backend = Background.backend();
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	@Test
	public void openingStopsSongServiceAndShowsTheVideoAndRelatedRows() {
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(app, SongService.class);
		// The shadow reports SongService as running, so the expected stop on opening can be
		// observed.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));

		youtubevideo_player activity = open();
		// The stop shows up as the next stopped service on the application's shadow.
		assertEquals(SongService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		YouTubePlayerView player = activity.findViewById(R.id.youtube_view);
		// The player view here shows the path it was given as text in its first child.
		assertEquals("Video vidA", ((TextView) player.getChildAt(0)).getText().toString());
		assertEquals("A", ((TextView) activity.findViewById(R.id.tv_song_name)).getText().toString());
		ListView related = activity.findViewById(R.id.video);
		assertEquals(2, related.getAdapter().getCount());
		// getView on row 1 builds the B row directly, without a layout pass.
		View row = related.getAdapter().getView(1, null, related);
		assertEquals("B", ((TextView) row.findViewById(R.id.tv_songtitle)).getText().toString());
	}

	@Test
	public void shareOffersTheAppLink() {
		open().findViewById(R.id.shareicon).performClick();
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text ends with the app link from PlayerConstants, inside a chooser that wraps
		// the send intent.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(PlayerConstants.AppLink));
	}

	@Test
	public void purchaseYesAsksBillingForTheSkuAndEndsUnpaidNoAsksNothing() {
		youtubevideo_player activity = open();
		// Answering no to the download dialog must leave no IabHelper log line.
		activity.findViewById(R.id.download).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowLog.getLogsForTag("IabHelper").isEmpty());

		// Answering yes to the shuffle button's dialog starts a purchase; the billing helper then
		// logs the sku with an unpaid result.
		activity.findViewById(R.id.shuffle).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("purchase of bhagwadgeeta_nov: unpaid", ShadowLog.getLogsForTag("IabHelper").get(0).msg);
	}

	@Test
	public void soundButtonShowsTheVolumeBarWhichSetsTheMusicVolume() {
		youtubevideo_player activity = open();
		VerticalSeekBar bar = activity.findViewById(R.id.seekBar1);
		activity.findViewById(R.id.sound).performClick();
		assertEquals(View.VISIBLE, bar.getVisibility());

		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		long now = SystemClock.uptimeMillis();
		// Touching at y 1 maps to the bar's max and touching at the full height maps to 0, by
		// VerticalSeekBar's formula; the music volume follows, reaching the stream's maximum and
		// then 0.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 1, 0));
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, bar.getHeight(), 0));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Two seconds after the last touch the bar has hidden itself again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.INVISIBLE, bar.getVisibility());
	}

	@Test
	public void touchShowsTheControllerForThreeSeconds() {
		youtubevideo_player activity = open();
		long now = SystemClock.uptimeMillis();
		activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The controller is added as the content view's last child on its first show.
		View controller = content.getChildAt(content.getChildCount() - 1);
		assertTrue(controller instanceof VideoControllerView);
		assertEquals(View.VISIBLE, controller.getVisibility());
		// At exactly three seconds, VideoControllerView's TIMEOUT, the hide runnable runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.GONE, controller.getVisibility());
	}

	@Test
	public void fullscreenLaysOutForLandscapeAndBackAndTheButtonsActOnTheVideo() {
		youtubevideo_player activity = open();
		View fullscreen = activity.findViewById(R.id.fullscreenvideo);
		VideoView video = activity.findViewById(R.id.videoview);
		fullscreen.performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		// Fullscreen hides the rl block and centres the video; the second click restores portrait,
		// the block and the top margin.
		assertEquals(View.GONE, activity.findViewById(R.id.rl).getVisibility());
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) video.getLayoutParams()).getRule(RelativeLayout.CENTER_IN_PARENT));
		fullscreen.performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rl).getVisibility());
		assertEquals(127, ((RelativeLayout.LayoutParams) video.getLayoutParams()).topMargin);

		// vpause toggles playback, and the forward and rewind taps between the two toggles do not
		// change whether the video plays.
		activity.findViewById(R.id.vpause).performClick();
		assertTrue(video.isPlaying());
		activity.findViewById(R.id.vfor).performClick();
		activity.findViewById(R.id.rewind).performClick();
		activity.findViewById(R.id.vpause).performClick();
		assertFalse(video.isPlaying());
	}

	private static String songData(String songId) throws Exception {
		// Fetches user 1's stored data for a song, which later assertions search for the favourite
		// and rating fields.
		return Background.call("wsSongGetDataForUser", "{userId:1,songId:" + songId + ",bitRate:null}");
	}

	private static int background(View view) {
		// Compares drawables by the resource id they were created from.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void openingShowsTheBackendsFavouriteAndRating() throws Exception {
		// Seeded before opening, so the screen's first load sees the favourite set and rating 4
		// for song 101.
		Background.call("wsSongAddInFavourite", "{songId:101,userId:1,flag:true}");
		Background.call("wsSongAddRating", "{songId:101,userId:1,rating:4}");
		youtubevideo_player activity = open("101");
		Background.settle();
		assertEquals(R.drawable.like_icon_main, background(activity.findViewById(R.id.favourite)));
		assertEquals(4f, ((RatingBar) activity.findViewById(R.id.ratingBar)).getRating(), 0);
	}

	@Test
	public void favouriteTapsAddAndRemoveAndARatingReachesTheBackend() throws Exception {
		youtubevideo_player activity = open("102");
		Background.settle();
		ImageView favourite = activity.findViewById(R.id.favourite);
		assertEquals(R.drawable.like_icon, background(favourite));
		favourite.performClick();
		Background.settle();
		assertEquals(R.drawable.like_icon_main, background(favourite));
		// Cleared so the reload shows only what the backend now holds for the user.
		UtilFunctions.favList.clear();
		UtilFunctions.fav(null, PlayerConstants.userId);
		Background.settle();
		assertEquals("102", UtilFunctions.favList.get(0).getid());
		favourite.performClick();
		Background.settle();
		// The second tap removes the favourite, and the backend's song data reports the flag as
		// the string false.
		assertTrue(songData("102").contains("\"Favorite\":\"false\""));

		((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(3);
		// Setting the rating fires the bar's change listener, and settle runs its backend call; 3
		// is stored as 3.0.
		Background.settle();
		assertTrue(songData("102").contains("\"Rating\":\"3.0\""));
	}

	@Test
	public void relatedRowTapPassesItsSongId() {
		youtubevideo_player activity = open();
		ListView related = activity.findViewById(R.id.video);
		related.getAdapter().getView(1, null, related).performClick();
		Intent next = shadowOf(app).getNextStartedActivity();
		// Tapping row 1 starts the screen again with B's id and path.
		assertEquals("id-B", next.getStringExtra("SongId"));
		assertEquals("vidB", next.getStringExtra("SongPath"));
	}

	@Test
	public void withNoBackendTheScreenOpensAndStaysUp() {
		backend.stop();
		// With the backend down, the favourite keeps its default icon and the activity does not
		// finish.
		youtubevideo_player activity = open("101");
		Background.settle();
		assertFalse(activity.isFinishing());
		assertEquals(R.drawable.like_icon, background(activity.findViewById(R.id.favourite)));
	}
}
