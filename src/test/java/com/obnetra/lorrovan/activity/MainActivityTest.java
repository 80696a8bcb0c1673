/*
 * Builds MainActivity under Robolectric over a static three-song list and checks its two list
 * gestures. A tap must store the row index in PlayerConstants.SONG_NUMBER and start SongService. A
 * long press must store the index and open youtubevideo_player with that song's fields and every
 * row as extras.
 */
package com.obnetra.lorrovan.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.lorrovan.PlaybackTest;
import com.lorrovan.PlayerConstants;
import com.lorrovan.SongService;
import com.obnetra.lorrovan.R;
import com.obnetra.lorrovan.youtubevideo_player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private ListView list;

	@Before
	public void launch() {
		// SONGS_LIST is static, so each test resets it here, before the activity is built; the
		// assertions below expect entries derived from each name, as "C" to "path-C".
		PlayerConstants.SONGS_LIST = PlaybackTest.songs("A", "B", "C");
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		list = activity.findViewById(R.id.songs);
	}

	@Test
	public void tapPlaysTheSongInSongService() {
		assertEquals("B", list.getAdapter().getItem(1));
		// Goes through the list's click listener; position 1 is "B".
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals(1, PlayerConstants.SONG_NUMBER);
		// Robolectric records started services rather than running them.
		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals(SongService.class.getName(), started.getComponent().getClassName());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void longPressOpensTheVideoScreen() {
		// Calls the long-click listener directly; position 2 is "C".
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(2), 2, 2);
		assertEquals(2, PlayerConstants.SONG_NUMBER);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(youtubevideo_player.class.getName(), intent.getComponent().getClassName());
		assertEquals("path-C", intent.getStringExtra("SongPath"));
		assertEquals("C", intent.getStringExtra("SongName"));
		assertEquals("id-C", intent.getStringExtra("SongId"));
		// getSerializableExtra returns Serializable, hence the unchecked cast.
		ArrayList<HashMap<String, String>> rows = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("HashmapVideo");
		assertEquals(3, rows.size());
		assertEquals("id-B", rows.get(1).get("TAG_songId"));
		assertEquals("path-B", rows.get(1).get("TAG_songPath"));
		assertEquals("B", rows.get(1).get("TAG_songName"));
		assertEquals("http://localhost/B.png", rows.get(1).get("TAG_picturePath"));
	}
}
