/*
 * Runs MainActivity and the list loaders in UtilFunctions against a local backend, with the test
 * stepping their AsyncTasks by hand. Each test starts from empty shared lists, seeds the backend
 * where needed and settles the background work. It then checks the song ids or titles that arrive,
 * including that a stopped backend leaves every list empty.
 */
package com.lorrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import backend.Backend;

import com.obnetra.lorrovan.R;
import com.obnetra.lorrovan.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackendListsTest {

	private Backend backend;

	@Before
	public void startBackend() throws Exception {
		backend = Background.backend();
		// The shared lists are static, so clearing them keeps one test's songs out of the next.
		PlayerConstants.SONGS_LIST = new ArrayList<MediaItem>();
		UtilFunctions.listOfSongs.clear();
		UtilFunctions.recommendedList.clear();
		UtilFunctions.recentList.clear();
		UtilFunctions.favList.clear();
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	private static String ids(List<? extends MediaItem> songs) {
		StringBuilder ids = new StringBuilder();
		for (MediaItem song : songs) {
			ids.append(song.getid()).append(' ');
		}
		return ids.toString().trim();
	}

	@Test
	public void mainActivityListsTheBackendsSongs() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Background.settle();
		// One second covers two of MainActivity's 500 ms refresh runs, which copy the loaded
		// titles into the adapter.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ListAdapter titles = ((ListView) activity.findViewById(R.id.songs)).getAdapter();
		assertEquals(5, titles.getCount());
		assertEquals("Dawn Over the River", titles.getItem(0));
		assertEquals("Night Pilgrims", titles.getItem(4));
		assertEquals("lrvNightPl5", PlayerConstants.SONGS_LIST.get(4).getPath());
	}

	@Test
	public void recommendedRecentAndFavouriteListsFillFromTheBackend() throws Exception {
		// User 1 rates 104 and user 2 rates 102, each user marks a favourite, and user 1 requests
		// 102, then 101, then 102 again.
		Background.call("wsSongAddRating", "{songId:104,userId:1,rating:5.0}");
		Background.call("wsSongAddRating", "{songId:102,userId:2,rating:3.0}");
		Background.call("wsSongAddInFavourite", "{\"songId\":\"103\",\"userId\":\"1\",\"flag\":\"true\"}");
		Background.call("wsSongAddInFavourite", "{\"songId\":\"105\",\"userId\":\"2\",\"flag\":\"true\"}");
		Background.call("wsSongGetDataForUser", "{\"userId\":\"1\",\"songId\":\"102\",\"bitRate\":\"null\"}");
		Background.call("wsSongGetDataForUser", "{\"userId\":\"1\",\"songId\":\"101\",\"bitRate\":\"null\"}");
		Background.call("wsSongGetDataForUser", "{\"userId\":\"1\",\"songId\":\"102\",\"bitRate\":\"null\"}");

		// The loaders get a null context here.
		UtilFunctions.recommendedSongs(null, "1");
		UtilFunctions.Recent(null, "1");
		UtilFunctions.fav(null, "1");
		Background.settle();
		// The rated songs 104 and 102 lead the recommended list; the recent list holds each song
		// once with the latest request first; favourites hold only user 1's.
		assertEquals("104 102 101 103 105", ids(UtilFunctions.recommendedList));
		assertEquals("102 101", ids(UtilFunctions.recentList));
		assertEquals("103", ids(UtilFunctions.favList));
		assertEquals("The Quiet Gate", UtilFunctions.favList.get(0).getTitle());
	}

	@Test
	public void withNoBackendTheListsStayEmpty() throws Exception {
		backend.stop();
		// The activity is built after the backend stops, so its list load fails too.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		UtilFunctions.recommendedSongs(null, "1");
		UtilFunctions.Recent(null, "1");
		UtilFunctions.fav(null, "1");
		Background.settle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, ((ListView) activity.findViewById(R.id.songs)).getAdapter().getCount());
		assertTrue(UtilFunctions.recommendedList.isEmpty() && UtilFunctions.recentList.isEmpty() && UtilFunctions.favList.isEmpty());
	}
}
