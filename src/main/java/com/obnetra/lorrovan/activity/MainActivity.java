/*
 * Shows the titles of the shared song list and polls the list every 500 ms while resumed, because
 * it may still be growing. A tap stores the row as SONG_NUMBER and starts SongService to play it.
 * A long press stores the row and hands the whole list, as maps, to the video screen.
 */
package com.obnetra.lorrovan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorrovan.MediaItem;
import com.lorrovan.PlayerConstants;
import com.lorrovan.SongService;
import com.lorrovan.UtilFunctions;
import com.obnetra.lorrovan.R;
import com.obnetra.lorrovan.youtubevideo_player;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's start: lists the songs of PlayerConstants.SONGS_LIST. A tap plays the song in
 * SongService, a long press opens it on the video screen.
 */
public class MainActivity extends Activity {

	private ArrayAdapter<String> adapter;
	private final Handler handler = new Handler();

	/**
	 * UtilFunctions fills SONGS_LIST from a background thread, so the titles are copied in as
	 * they arrive.
	 */
	private final Runnable refresh = new Runnable() {
		@Override
		public void run() {
			// Only the sizes are compared, so the adapter is rebuilt when songs are added but not
			// when one is replaced in place.
			if (adapter.getCount() != PlayerConstants.SONGS_LIST.size()) {
				adapter.clear();
				// Iterating a copy keeps the loop off the shared list while a background load may
				// still change it.
				for (MediaItem song : new ArrayList<MediaItem>(PlayerConstants.SONGS_LIST)) {
					adapter.add(song.getTitle());
				}
			}
			handler.postDelayed(this, 500);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Loading happens only when the list is empty, so a new instance of the activity keeps the
		// songs already loaded.
		if (PlayerConstants.SONGS_LIST.isEmpty()) {
			PlayerConstants.SONGS_LIST = UtilFunctions.categorywiseSongs(PlayerConstants.catID, PlayerConstants.userId);
		}
		ListView list = findViewById(R.id.songs);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row positions match SONGS_LIST indices because the adapter is filled in list
				// order.
				PlayerConstants.SONG_NUMBER = position;
				startService(new Intent(getApplicationContext(), SongService.class));
			}
		});
		list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				PlayerConstants.SONG_NUMBER = position;
				openVideo(PlayerConstants.SONGS_LIST.get(position));
				return true;
			}
		});
	}

	private void openVideo(MediaItem song) {
		// Each map carries the keys the video screen reads for its related rows.
		ArrayList<HashMap<String, String>> videos = new ArrayList<HashMap<String, String>>();
		for (MediaItem item : PlayerConstants.SONGS_LIST) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("TAG_songName", item.getTitle());
			map.put("TAG_songPath", item.getPath());
			map.put("TAG_songId", item.getid());
			map.put("TAG_picturePath", item.getImagpath());
			videos.add(map);
		}
		Intent intent = new Intent(this, youtubevideo_player.class);
		intent.putExtra("SongPath", song.getPath());
		intent.putExtra("SongName", song.getTitle());
		intent.putExtra("SongId", song.getid());
		intent.putExtra("HashmapVideo", videos);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs once now and then reschedules itself; onPause removes the pending run.
		refresh.run();
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(refresh);
		super.onPause();
	}
}
