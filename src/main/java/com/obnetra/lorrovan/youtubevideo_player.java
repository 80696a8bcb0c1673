/*
 * Activity that plays one YouTube video through the YouTube Android Player API, lists related
 * videos under it, and keeps a per-user favourite flag and rating in step with a webservice.
 * onCreate binds the views and starts asynchronous player initialization; onInitializationSuccess
 * later loads VideoURL, which onCreate reads from the "SongPath" extra. onCreate also stops
 * SongService, reads the song name and id and the related list from the extras, and fires
 * favouritewebservice to fetch the stored state. Three AsyncTasks and the favourite button share
 * the fields response, isFavourite and setRate. The fullscreen button (tracked by land) and
 * onConfigurationChanged apply the same landscape and portrait layouts.
 */
package com.obnetra.lorrovan;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer.ErrorReason;
import com.google.android.youtube.player.YouTubePlayer.OnInitializedListener;
import com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener;
import com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener;
import com.google.android.youtube.player.YouTubePlayer.Provider;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kochava.base.Tracker;
import com.lorrovan.PlayerConstants;
import com.lorrovan.SongService;
import com.lorrovan.UtilFunctions;
import com.obnetra.lorrovan.android.util.IabHelper;
import com.obnetra.lorrovan.inapp.InAppPurchase;
import com.obnetra.lorrovan.inapp.InAppStateListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class youtubevideo_player extends YouTubeBaseActivity implements OnInitializedListener, OnCompletionListener, OnSeekBarChangeListener, InAppStateListener, MediaPlayer.OnPreparedListener {

	/**
	 * Name of the SharedPreferences file that onCreate reads UserId from.
	 */
	public final static String MY_PREFS_NAME = "MyPrefsFile";
	public final static String MY_PREFS_VMAX = "vmax";
	/**
	 * Ends up as the same list object as relatedVideos, assigned in onCreate.
	 */
	private ArrayList<HashMap<String, String>> Videodata;
	/**
	 * Source Uri that SetdownloadRingtone hands to DownloadManager.
	 */
	private Uri RingtonePath;
	
	// Insert your Youtube Developer API Key here
	public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
	/**
	 * Request code for the YouTube recovery dialog; onActivityResult matches it to retry
	 * initialization.
	 */
	private static final int RECOVERY_REQUEST = 1;
	/**
	 * Also returned as the Provider by getYouTubePlayerProvider, so a retry reinitializes this
	 * same view.
	 */
	private YouTubePlayerView youTubeView;
	/**
	 * VideoURL comes from the "SongPath" extra and goes to YouTubePlayer.loadVideo, which takes a
	 * video id. description is filled by favouritewebservice from the reply's "description" field.
	 */
	String VideoURL, description;
	private String Videoname;
	private TextView videoname;
	private TextView tv_dec;
	private ImageView pause, volumeButton, downloadSong, downloadVideo, share, fullvideo, lock, favouriteButton,forward,rewind;
	/**
	 * Layout sections that the landscape layouts hide; gone1 is set to GONE in both orientations.
	 */
	private LinearLayout gone1, gone4,gone5;
	private RelativeLayout videolay;
	private RatingBar ratingBar;
	private RelativeLayout gone2;
	VideoControllerView controller;
	/**
	 * checkwidth is read in onCreate before the first layout pass, when a view's measured width is
	 * still 0.
	 */
	private int checkwidth,position;
	private ListView lv;
	/**
	 * Taken from the "SongPosition" extra, 0 when absent.
	 */
	private int pos;
	private TextView start_time; // Player current duration text view
    private TextView end_time; // Player end duration text view
    SeekBar player_seekbar; 
    Context context;
    /**
     * Step sizes for the forward and rewind buttons, which move videoview rather than the YouTube
     * player.
     */
    private int seekForwardTime = 5000; // 5000 milliseconds
    private int seekBackwardTime = 5000; // 5000 milliseconds
    /**
     * Local VideoView; the pause, forward and rewind buttons and onCompletion act on this view.
     */
    VideoView videoview;
    /**
     * Set by initControls and used by the volume seek bar to change the music stream.
     */
    private AudioManager audioManager = null;
    /**
     * Volume slider for STREAM_MUSIC, shown by the volume button and hidden again 2 seconds later.
     */
    private VerticalSeekBar vol;
    
    private IabHelper inappBillingHelper;

    // Data of Server Song
    private String ratedValue;
    private String SONGPATH;
    private String SONGNAME;
    private String UserId;
    private String use;
    /**
     * Raw reply of the most recent webservice call. Every AsyncTask below writes it from its
     * background thread.
     */
    private String response;
    private String Favorite;
    /**
     * Rating parsed from the server reply; it stays 0 until a reply parses.
     */
    private float setRate;
    private YouTubePlayer player;
    /**
     * Null until a webservice reply or the favourite button sets it; the UI treats null as not a
     * favourite.
     */
    Boolean isFavourite;
    /**
     * Registered for call-state changes in onCreate and unregistered in onDestroy.
     */
    private TeleListener teleListener = new TeleListener();
    private MyPlaybackEventListener playbackEventListener;
	private MyPlayerStateChangeListener playerStateChangeListener;

	private Configuration newConfig;
	/**
	 * Orientation chosen by the fullscreen button: 0 for portrait, 1 for landscape.
	 */
	private int land = 0;
	
	/**
	 * A related row whose TAG_songId equals this value shows the pause icon instead of the play
	 * icon.
	 */
	public static String selectSongID = "gauri";
	/**
	 * List from the "HashmapVideo" extra. Each map must hold TAG_songName, TAG_picturePath,
	 * TAG_songId and TAG_songPath, and the list is passed on unchanged when a row opens the next
	 * video.
	 */
	private ArrayList<HashMap<String, String>> relatedVideos;
	private String DownloadURL;
	private String DownloadURLContent;
	private Uri Download_Uri;
	private DownloadManager downloadManager;
	private String contentID;
	private String contentName;
	private String contentImageURl;
	private String contentPrice;
	private String contentType;
	private String downloadURL;
	private String packID;
	private String packPATH;
	private String songId;
	static final String TAG = "INAPPTESTING";
	private String ringtoneName;
	private String subscriptionFOR;
	
	/**
	 * In-app item id passed to InAppPurchase; both download buttons purchase this one item.
	 */
	static String SKU_INAPPITEM_ID = "bhagwadgeeta_nov";
	private ArrayList<HashMap<String, String>> al_smiles_list2;
	private ArrayList<HashMap<String, String>> al_smiles_list3;
	private String type;
	
	private String sel_lang;
	/**
	 * Sent as the "bitRate" value in the favouritewebservice request.
	 */
	public static String bitRate;
	private FirebaseAnalytics mFirebaseAnalytics;
	
	InAppPurchase inapp;
	IabHelper mHelper;
	
	/**
	 * Builds the whole screen. Later steps depend on earlier ones: songId and UserId must be read
	 * before favouritewebservice runs, and initControls must run before the volume button can be
	 * used.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.youtube_videolayout);
		gone1 = findViewById(R.id.lltemp2);
		gone2 = findViewById(R.id.rl);
		gone4 = findViewById(R.id.container_toolbar);
		gone5 = findViewById(R.id.lltemp4);
		
		forward=findViewById(R.id.vfor);
		rewind=findViewById(R.id.rewind);
		pause=findViewById(R.id.vpause);
		fullvideo=findViewById(R.id.fullscreenvideo);
		videoname=findViewById(R.id.tv_song_name);
		videoview=findViewById(R.id.videoview);
		context = this;
        
        player_seekbar  = findViewById(R.id.player_seekbar);
        end_time = findViewById(R.id.t_end_time);
        start_time = findViewById(R.id.t_start_time);
        favouriteButton = findViewById(R.id.favourite);
        player_seekbar.setOnSeekBarChangeListener(this);
        ratingBar = findViewById(R.id.ratingBar);
		downloadSong = findViewById(R.id.shuffle);
		downloadVideo = findViewById(R.id.download);
		volumeButton = findViewById(R.id.sound);
		share = findViewById(R.id.shareicon);
		lv=findViewById(R.id.video);
		controller = new VideoControllerView(this);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		
		// start YouTube initialize player
		youTubeView = findViewById(R.id.youtube_view);
		// Returns at once; the result arrives later through onInitializationSuccess or
		// onInitializationFailure on this activity.
		youTubeView.initialize(API_KEY, this);

		playerStateChangeListener = new MyPlayerStateChangeListener();
        playbackEventListener = new MyPlaybackEventListener();

    	//Check Audio Service
    	
		if(UtilFunctions.isServiceRunning(SongService.class.getName(), getApplicationContext()))
        {
        	Intent i = new Intent(getApplicationContext(),SongService.class);
        	stopService(i); 
        }
		
		// Defaults to 0 when the extra is absent.
		pos = getIntent().getIntExtra("SongPosition", 0);
		
		// PlayerConstants.SONGS_LIST must hold an entry at SONG_NUMBER here, or get throws and
		// onCreate fails.
		Tracker.sendEvent(new Tracker.Event("LIstening Song")
        .addCustom("Page", "YTPlayer")
        .addCustom("Audio Song Name",PlayerConstants.SONGS_LIST.get(PlayerConstants.SONG_NUMBER).getTitle())
        .setName("LIstening Song"));
        
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.actionbar_layout, null);
        
        inapp = new InAppPurchase(SONGPATH, SONGNAME);
		// Initialise In App
		inapp = new InAppPurchase(this, this, SKU_INAPPITEM_ID);
		
		// This activity is also passed to InAppPurchase and implements InAppStateListener; the
		// callbacks near the end of the class have empty bodies.
		mHelper = inapp.QueryInventry();
		
		checkwidth = player_seekbar.getMeasuredWidth();
		Log.d("checkwidth", "" + checkwidth);
		// Telephony Manager
		TelephonyManager telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Listens for call-state changes for as long as the activity lives; onDestroy undoes this
		// with LISTEN_NONE.
		telephonyManager.listen(teleListener, PhoneStateListener.LISTEN_CALL_STATE);
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) 
		{
			// Each value is null when its extra is missing, because the cast passes null through.
			// VideoURL, Videoname and songId are read later without a null check.
			VideoURL = (String) extras.get("SongPath");
		}

		// SongName
		if (extras != null) 
		{
			 Videoname = (String) extras.get("SongName");
		}
		
				//SongId
				if (extras != null) {
					songId = (String) extras.get("SongId");
				}
				Log.d("songId",""+songId);
				SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
				// Falls back to PlayerConstants.userId, the user of the rest of the app, when no
				// user has been stored.
				UserId = prefs.getString("UserId", PlayerConstants.userId);
				// Runs after songId and UserId are set, because the request payload is built from
				// both.
				favouritewebservice("");
		
		Videodata=new ArrayList<HashMap<String,String>>();
		
		// Unchecked cast of the extra. If the extra is missing, the list is null and the adapter's
		// data.size() throws once the list view asks for its count.
		relatedVideos = (ArrayList<HashMap<String, String>>) getIntent()
				.getSerializableExtra("HashmapVideo");
		lv.setAdapter(new RelatedVideosAdapter(youtubevideo_player.this, relatedVideos));
		Videodata=relatedVideos;
		// Hardware volume keys then change the music stream, the same stream that the vol slider
		// sets.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Must run before the volume button's listener below, because that listener uses vol,
		// which initControls assigns.
		initControls();
		// Shows the volume slider and posts a hide 2000 ms later on the main thread. Repeated taps
		// each post their own hide.
		volumeButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vol.setVisibility(View.VISIBLE);
				
				Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                       vol.setVisibility(View.INVISIBLE);
                    }
                }, 2000);
			}
		});
		
		
		share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				shareAppLink ();
				
			}
		});
		
		// Toggles between the landscape and portrait layouts using land. Each branch sets land to
		// the other value, so every tap flips the orientation.
		fullvideo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(land==0){
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					
					
					// Layout-param widths are in pixels: 800 in landscape, 300 in portrait.
					player_seekbar.getLayoutParams().width=800;
					
					// For Hiding the ScreenBar and Tool Bar
					gone1.setVisibility(View.GONE);
					gone2.setVisibility(View.GONE);
					gone4.setVisibility(View.GONE);
					gone5.setVisibility(View.GONE);
					volumeButton.setVisibility(View.GONE);
					// In this branch the video view wraps its content and is pinned to all four
					// parent edges and centred.
					RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
				    params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				    params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				    params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				    videoview.setLayoutParams(params);
				    land=1;
				}
				else if(land==1)
				{
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					
					player_seekbar.getLayoutParams().width=300;

					gone1.setVisibility(View.GONE);
					gone2.setVisibility(View.VISIBLE);
					gone4.setVisibility(View.VISIBLE);
					gone5.setVisibility(View.VISIBLE);
					volumeButton.setVisibility(View.VISIBLE);
					// addRule with 0 clears each rule that the landscape branch set. The view then
					// fills the parent with a 127 px top margin.
					RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
				    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
				    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
				    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				    params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
				    params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
				    params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
				    params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
				    params.setMargins(0, 127, 0, 0);
				    videoview.setLayoutParams(params);
				    land=0;
				}
				
			}
		});
		
		// The listener ignores fromUser, so the setRating call in favouritewebservice's
		// onPostExecute also posts the loaded rating back through ratingWebservice.
		ratingBar.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
			
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

				// The float becomes text; for example, 3.5 stars is sent as "3.5".
				ratedValue=String.valueOf(ratingBar.getRating());
				Log.d("Rating", ratedValue);
				ratingWebservice("");
			}
		});
		
		
		
				// Moves videoview back 5 seconds and clamps at the start. For example, at 3200 ms
				// the target is -1800, so it seeks to 0; at 12000 ms it seeks to 7000.
				rewind.setOnClickListener(new OnClickListener() 
				{

					@Override
					public void onClick(View v) {
						// get current song position  
		                int currentPosition = videoview.getCurrentPosition();
		                // check if seekBackward time is greater than 0 sec
		                if(currentPosition - seekBackwardTime >= 0){
		                    // backward song
		                	videoview.seekTo(currentPosition - seekBackwardTime);
		                }else{
		                    // backward to starting position
		                	videoview.seekTo(0);
		                } 
						
					}
				});
				
				// Despite the title, Yes does not download anything: it only starts the in-app
				// purchase, when inapp exists.
				downloadVideo.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(
								
								youtubevideo_player.this);
						// set title
						alertDialogBuilder.setTitle("Download Video");

						// set dialog message
						alertDialogBuilder
								.setMessage("Are you sure you want to Purchase this App Full Version?")
								.setCancelable(false)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog, int id) {

												if (inapp != null) {
													inapp.initiatePurchase();
						                        }

											}
										})
								.setNegativeButton("No",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog, int id) {
												dialog.cancel();
											}
										});

						// create alert dialog
						android.app.AlertDialog alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();

					}
				});
				
				// Same confirmation as the video download button; Yes starts the same in-app
				// purchase.
				downloadSong.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(
								youtubevideo_player.this);
						// set title
						alertDialogBuilder.setTitle("Download Song");

						// set dialog message
						alertDialogBuilder
								.setMessage("Are you sure you want to Purchase this App Full Version?")
								.setCancelable(false)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog, int id) {

												if (inapp != null) {
													inapp.initiatePurchase();
						                        }

											}
										})
								.setNegativeButton("No",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog, int id) {
												dialog.cancel();
											}
										});

						// create alert dialog
						android.app.AlertDialog alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();
					
					}
				});
				
				// Moves videoview ahead 5 seconds and clamps at the duration. For example, with a
				// 60000 ms video at 57000 ms, 62000 exceeds 60000, so it seeks to 60000.
				forward.setOnClickListener(new OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						if(videoview != null)
						{
							// get current song position
							int currentPosition = videoview.getCurrentPosition();
							// check if seekForward time is lesser than song duration
							if(currentPosition + seekForwardTime <= videoview.getDuration()){
								// forward song
								videoview.seekTo(currentPosition + seekForwardTime);
							}else{
								// forward to end position
								videoview.seekTo(videoview.getDuration());
							}
						}
					
					}
				});
				
				
				// Toggles videoview. The icon shows pausevideo while paused and vpause while
				// playing, which matches the icon that onCompletion sets.
				pause.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {					
						if (videoview.isPlaying()) {
							pause.setImageResource(R.drawable.pausevideo);
							videoview.pause();
						} 
						else {
							pause.setImageResource(R.drawable.vpause);
							
							videoview.start();
							updateProgressBar();
						}
						
					}
				});
				
				
				// The icon changes at once, before the server replies. The async task then sets
				// isFavourite from the reply, so a failed call leaves the icon and isFavourite out
				// of step.
				favouriteButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// isFavourite can be null before any server reply. Boolean.TRUE.equals
						// treats null as false, so in that case the first tap adds the favourite.
						if(Boolean.TRUE.equals(isFavourite))
						  {
							favouriteButton.setBackgroundResource(R.drawable.like_icon);
							RemoveSongFavouritewebservice("");
						}else
						{
							favouriteButton.setBackgroundResource(R.drawable.like_icon_main);
							AddSongFavouritewebservice("");
						}
				
					}
				});
		
				// Uri.parse throws on a null VideoURL. The catch then logs the error, and the song
				// name is left unset.
				try
				{
					final Uri video = Uri.parse(VideoURL);

					videoname.setText(Videoname);
		            
		            // Updating progress bar
		            updateProgressBar();
					
				}
				catch(Exception e)
				{
					Log.e("Error", e.getMessage());
					e.printStackTrace();
				}
				
			
		
	}
	
    private void updateProgressBar() 
    {
    }
 
    /**
     * This overload takes an extra View and is not the OnSeekBarChangeListener callback; the
     * three-argument method below is the one the seek bar calls.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch, View v) 
    {
    	seekChange(v);
    }
 
    /**
     * When user starts moving the progress handler
     * */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
 
    /**
     * When user stops moving the progress hanlder
     * */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // update timer progress again
        updateProgressBar();
    }
    
    /**
     * The actual callback for player_seekbar. Its body is empty, so dragging the bar does not move
     * playback.
     */
    @Override
    public void onProgressChanged(SeekBar seekbar, int arg1, boolean arg2) 
    {      
    }
    

   

	private void seekChange(View v)
    {

    }
	
	/**
	 * Sends PlayerConstants.shareSentance and AppLink as plain text through a chooser. The
	 * clear-when-task-reset flag drops the chosen app's activity from this task when the task is
	 * reset.
	 */
	public void shareAppLink () 
	{
		Intent share = new Intent(Intent.ACTION_SEND);
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		share.putExtra(Intent.EXTRA_TEXT, PlayerConstants.shareSentance + "\n" + PlayerConstants.AppLink);
		share.setType("text/plain");
		startActivity(Intent.createChooser(share, "Share link!"));
	}	

	/**
	 * Skips the download when the file already exists. Otherwise it enqueues RingtonePath for
	 * download and then calls setringtone straight away, because enqueue returns before
	 * DownloadManager has fetched the file in the background.
	 */
	private void SetdownloadRingtone(String string) {

		downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		Download_Uri = RingtonePath;
		Log.d("url", Download_Uri + "");

		// mkdirs creates the folder under the external storage root; it just returns false when
		// the folder already exists.
		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root + "/Bhakti Ras ");
		myDir.mkdirs();

		downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		Download_Uri = RingtonePath;
		Log.d("url", Download_Uri + "");
		String downloadsPath = Environment
				.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_DOWNLOADS).toString();
		// A ringtone is identified only by ringtoneName, so a second ringtone with the same name
		// counts as already downloaded.
		File file = new File(downloadsPath + "/" + ringtoneName + ".wav");
		Log.d("file", file + "");
		if (file.exists()) {
			Toast.makeText(
					context.getApplicationContext(),
					" This Ringtone is Already Downloaded....",
					Toast.LENGTH_LONG).show();
		} else {
			DownloadManager.Request request = new DownloadManager.Request(
					Download_Uri);
			// Allows mobile or Wi-Fi networks but not roaming.
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
					| DownloadManager.Request.NETWORK_WIFI);
			request.setAllowedOverRoaming(false);
			request.setTitle("Ringtone Download");
			request.setDescription("Android Data download using DownloadManager.");
			Log.d("Main Ring Name", ringtoneName);
			// Saves to Downloads/<ringtoneName>.wav, the same path that the existence check above
			// tests.
			request.setDestinationInExternalPublicDir(
					Environment.DIRECTORY_DOWNLOADS, ringtoneName + ".wav");
			downloadManager.enqueue(request);
			setringtone();
		}
	}
	/**
	 * Adds a MediaStore audio row for the downloaded file and makes it the default phone ringtone.
	 * Title, size, artist and duration are fixed values, not read from the file.
	 */
	private void setringtone() {
		Toast.makeText(context.getApplicationContext(),
				"Download complete...", Toast.LENGTH_LONG).show();
		// Fixed folder; it names the same file as the download destination only when the public
		// Downloads directory is at this path.
		String path = "/storage/emulated/0/Download";
		File dir = new File(path);
		File file = new File(dir, ringtoneName + ".wav");
		ContentValues values = new ContentValues();

		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, "My Song title");
		values.put(MediaStore.MediaColumns.SIZE, 215454);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/wav");
		values.put(MediaStore.Audio.Media.ARTIST, "Madonna");
		values.put(MediaStore.Audio.Media.DURATION, 230);
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		values.put(MediaStore.Audio.Media.IS_ALARM, true);
		values.put(MediaStore.Audio.Media.IS_MUSIC, true);
		// Insert it into the database
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(file
				.getAbsolutePath());
		final Uri newUri = this.getContentResolver().insert(uri, values);
		// Changing the system default ringtone needs the WRITE_SETTINGS permission on recent
		// Android versions.
		RingtoneManager.setActualDefaultRingtoneUri(this,
				RingtoneManager.TYPE_RINGTONE, newUri);
		Toast.makeText(context.getApplicationContext(),
				" This Ringtone is Set....", Toast.LENGTH_LONG).show();
	}

	
	
	/**
	 * Feeds the related-videos list from the list of maps, using the ViewHolder pattern so
	 * recycled rows skip the findViewById lookups.
	 */
	class RelatedVideosAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<HashMap<String, String>> data;

		public RelatedVideosAdapter(final Context context,final 
				ArrayList<HashMap<String, String>> data) {
			this.context = context;
			this.data = data;
		}

		/**
		 * Inflates a row or reuses a recycled one, fills it from the map at position, and attaches
		 * fresh click listeners on every bind. A missing key in a map throws NullPointerException
		 * at the toString call.
		 */
		@Override
		public View getView(final int position,  View convertView, ViewGroup parent) 
		{
			// Initialize a variable for row item.
						final ViewHolder holder;
						
						// Check for the existing view for recycling
						if (convertView == null) 
						{
				
							holder = new ViewHolder();
							convertView = LayoutInflater.from(context).inflate(
									R.layout.row_of_ytlistview, null);

							holder.songName = convertView
									.findViewById(R.id.tv_songtitle);
							holder.singerName=convertView.findViewById(R.id.tv_singer);
							holder.mainImage = convertView
									.findViewById(R.id.iv_image);
							holder.rating_bar = convertView
									.findViewById(R.id.ratingBar);
							holder.iv_pause=convertView.findViewById(R.id.btn_listplay);
									
							
							holder.tv_setRingtone=convertView.findViewById(R.id.tv_ringtone);
							holder.setRingtone = convertView
									.findViewById(R.id.ringtone);
							holder.tv_download=convertView.findViewById(R.id.tv_download);
							holder.download = convertView
									.findViewById(R.id.download);
							holder.tv_share=convertView.findViewById(R.id.tv_share);
							holder.share = convertView
									.findViewById(R.id.share);
						convertView.setTag(holder);
						
						} else {
				
							holder = (ViewHolder) convertView.getTag();
						}
					
						// Hides the ringtone and download controls on every bind, so recycled rows
						// never show them.
						holder.tv_setRingtone.setVisibility(View.GONE);
						holder.setRingtone.setVisibility(View.GONE);
						holder.tv_download.setVisibility(View.GONE);
						holder.download.setVisibility(View.GONE);
						
						holder.songName.setText(data
								.get(position).get("TAG_songName").toString());
						
						// Each row always shows 5 stars, whatever the video's rating.
						holder.rating_bar.setRating(5);
						// Picasso loads the trimmed picture URL into the row image asynchronously.
						Picasso.with(youtubevideo_player.this)
						.load(data
								.get(position).get("TAG_picturePath").toString().trim())
								.into(holder.mainImage);
						
						// Sends a Tracker event each time a row is bound, so scrolling sends more
						// events; like onCreate, it needs an entry at SONG_NUMBER.
						Tracker.sendEvent(new Tracker.Event("LIstening Song")
				        .addCustom("Page", "YTPlayer")
				        .addCustom("Audio Song Name",PlayerConstants.SONGS_LIST.get(PlayerConstants.SONG_NUMBER).getTitle())
				        .setName("LIstening Song"));
						
						// Each bind walks the whole list three times, so binding cost grows with
						// the list size, and a missing key in any entry throws, not just in this
						// row's entry.
						ArrayList<String> tempsplit=new ArrayList<String>();
						for (int i = 0; i < data.size(); i++) {
							tempsplit.add(data.get(i).get("TAG_songId").toString());
						}
						
						ArrayList<String> songPathlist=new ArrayList<String>();
						for (int i = 0; i < data.size(); i++) {
							songPathlist.add(data.get(i).get("TAG_songPath").toString());
						}
						
						ArrayList<String> songnamelist=new ArrayList<String>();
						for (int i = 0; i < data.size(); i++) {
							songnamelist.add(data.get(i).get("TAG_songName").toString());
						}
						
					if (selectSongID.equals(data
							.get(position).get("TAG_songId").toString())) {
							holder.iv_pause.setImageResource(R.drawable.hspause);
						}else{
							holder.iv_pause.setImageResource(R.drawable.ic_action_play);
						}
						
				        // The share text and icon do the same thing: log a Firebase SELECT_CONTENT
				        // event, then open the share chooser.
				        holder.tv_share.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								Bundle bundle = new Bundle();
								bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "2");
								bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Share App Link");
								bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Share App Link Download APK");
								mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
								
								
							shareAppLink ();
								
							}
						});
						
						holder.share.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								Bundle bundle = new Bundle();
								bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "2");
								bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Share App Link");
								bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Share App Link Download APK");
								mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
								
								
							shareAppLink ();
								
							}
						});
						
						// Tapping a row starts a new instance of this activity with the row's path,
						// name and id and the same list.
						convertView.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								// Starts a new instance of this activity without flags, so every
								// tap adds one more player to the back stack.
								Intent intent = new Intent(
										youtubevideo_player.this,
										youtubevideo_player.class);
								intent.putExtra("SongPath",data.get(position)
										.get("TAG_songPath").toString().trim());
								// Passes relatedVideos rather than data; both are the same list,
								// because the adapter was built from relatedVideos.
								intent.putExtra("HashmapVideo", relatedVideos);
								intent.putExtra("SongName",data.get(position)
										.get("TAG_songName").toString());
								intent.putExtra("SongId",data.get(position)
										.get("TAG_songId").toString());
								startActivity(intent);
								
							}
						});
						
				return convertView;
		}

		@Override
		public Object getItem(final int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(final int position) {
			// The row position doubles as its id, since the maps carry no numeric id.
			return position;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		/**
		 * Caches a row's child views so recycled rows skip the lookups.
		 */
		class ViewHolder {
			TextView songName;
			ImageView mainImage;
			
			TextView singerName;
			RatingBar rating_bar;
			TextView tv_setRingtone;
			ImageView setRingtone;
			TextView tv_download;
			ImageView download;
			TextView tv_share;
			ImageView share;
			ImageView iv_pause;
		}

	
	}
	
	/**
	 * Marks the current song (songId) as favourite for UserId. The JSON is built by
	 * concatenation, so the values must not contain quotes.
	 */
	private void AddSongFavouritewebservice(final String string) {
		
		// Runs the call off the main thread and stores the reply's boolean in isFavourite, then
		// assigns it again in onPostExecute on the UI thread.
		new AsyncTask<String, Void, Boolean>() {

			@Override
			protected Boolean doInBackground(final String... url) {

				try {

					String jsonformatorder = "{\"songId\":\""
							+ songId + "\",\"userId\":\""
							+ UserId + "\",\"flag\":\"" + "true"
							+ "\"}";

					// Writes the shared response field, which the other favourite and rating tasks
					// also write.
					response = webservice
							.invokeWebMethod(
									jsonformatorder,
									"wsSongAddInFavourite",
									"json");					
				

				} catch (Exception e) {
					// On failure, response becomes null, and the parse below turns that into
					// false.
					response = null;
				}
			
				try {
					
					// parseBoolean returns true only for "true" in any letter case and false for
					// anything else; for example, "1" or null gives false, and it does not throw.
					isFavourite=Boolean.parseBoolean(response);
					
					 
				} catch (Exception e) {
				}

				// This returns the shared isFavourite field, which is also written by the other
				// favourite tasks and read on the UI thread.
				return isFavourite;

			}

			@Override
			protected void onPostExecute(final Boolean addtoList) {
				
				
				isFavourite=addtoList;

			}
		}.execute(null, null, null);

	
		
	}
	
	/**
	 * Same endpoint as AddSongFavouritewebservice with flag "false". isFavourite then takes
	 * whatever boolean the server replies.
	 */
	private void RemoveSongFavouritewebservice(final String string) {
				
				new AsyncTask<String, Void, Boolean>() {

					@Override
					protected Boolean doInBackground(final String... url) {

						try {

							String jsonformatorder = "{\"songId\":\""
									+ songId + "\",\"userId\":\""
									+ UserId + "\",\"flag\":\"" + "false"
									+ "\"}";

							response = webservice
									.invokeWebMethod(
											jsonformatorder,
											"wsSongAddInFavourite",
											"json");					
						

						} catch (Exception e) {
							response = null;
						}
					
						try {
							
							isFavourite=Boolean.parseBoolean(response);
							
							 
						} catch (Exception e) {
						}

						return isFavourite;

					}

					@Override
					protected void onPostExecute(final Boolean addtoList) {
						
						
						isFavourite=addtoList;

					}
				}.execute(null, null, null);

			
				
			}
	
	
	
	/**
	 * Loads the user's favourite flag, rating and description for the song songId. It reads only
	 * the first entry of the "Result" array, and any missing field or parse error leaves the fields
	 * unchanged.
	 */
	private void favouritewebservice(final String string) {
		
		// The reply's favourite and rating strings are kept in fields of the task, not of the
		// activity.
		new AsyncTask<String, Void, Boolean>() {

			private String favourite;
			private String temprate;

			@Override
			protected Boolean doInBackground(final String... url) {

				try {

					// String concatenation turns a null bitRate, UserId or songId into the text
					// "null" in the payload.
					String jsonformatorder = "{\"userId\":\""
							+ UserId + "\",\"songId\":\"" + songId
							+ "\",\"bitRate\":\"" + bitRate
							+ "\"}";

					response = webservice
							.invokeWebMethod(
									jsonformatorder,
									"wsSongGetDataForUser",
									"json");
					
				

				} catch (Exception e) {
				}

				// A failed call leaves response at its previous value, so this may parse an older
				// reply; when response is null, the JSONObject constructor throws and the catch
				// leaves the fields unchanged.
				try {
					JSONObject data = new JSONObject(response);
					JSONArray firstdata = data.getJSONArray("Result");
					// An empty "Result" array throws here, before any field is read.
					JSONObject get = firstdata.getJSONObject(0);

					favourite = get.getString("Favorite");
					temprate = get.getString("Rating");
					// A rating that does not parse as a float jumps to the catch, so isFavourite
					// and description keep their old values.
					setRate = Float.parseFloat(temprate);
					isFavourite=Boolean.parseBoolean(favourite);
					description = get.getString("description");

				} catch (Exception e) {
				}
				
				return isFavourite;

			}

			@Override
			protected void onPostExecute(final Boolean addtoList) {
				// Applies the rating even if nothing parsed, showing 0 stars, and this also fires
				// the rating listener in onCreate.
				ratingBar.setRating(setRate);
				
				 // Same icon mapping as the favourite button: like_icon_main for a favourite,
				 // like_icon otherwise.
				 if(!Boolean.TRUE.equals(isFavourite))
				  {
					favouriteButton.setBackgroundResource(R.drawable.like_icon);
				}else
				{
					favouriteButton.setBackgroundResource(R.drawable.like_icon_main);
				}

			}
		}.execute(null, null, null);

	
	}
	/**
	 * Posts ratedValue for the song songId. Unlike the favourite calls, this payload has unquoted
	 * keys and values.
	 */
	private void ratingWebservice(final String string) {
		
		// Posts the rating and ignores the reply, since onPostExecute has an empty body. For
		// example, songId 12, UserId 7 and rating 3.5 give {songId:12,userId:7,rating:3.5}.
		new AsyncTask<String, Void, String>() {

			@Override
			protected String doInBackground(final String... url) {

				try {

					String jsonformatorder = "{songId:" + songId
							+ ",userId:" + UserId + ",rating:"
							+ ratedValue + "}";

					response = webservice
							.invokeWebMethod(
									jsonformatorder,
									"wsSongAddRating",
									"json");
					
				

				} catch (Exception e) {
				}
				
				return response;

			}

			@Override
			protected void onPostExecute(final String addtoList) {

			}
		}.execute(null, null, null);

	
	}

	/**
	 * Android calls this only when the activity declares that it handles orientation changes;
	 * otherwise the activity is recreated. The layouts match the fullscreen button's, except that
	 * landscape uses MATCH_PARENT here. land is not updated, so the button keeps following its own
	 * flag.
	 */
	@Override
	 public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
	    {
	    player_seekbar.getLayoutParams().width=800;
			
			// For Hiding the ScreenBar and Tool Bar
			gone1.setVisibility(View.GONE);
			gone2.setVisibility(View.GONE);
			gone4.setVisibility(View.GONE);
			gone5.setVisibility(View.GONE);
			volumeButton.setVisibility(View.GONE);
			RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		    params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		    params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		    params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		    videoview.setLayoutParams(params);
		    
	    }
	    else if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT)
	    {	    	
	    	player_seekbar.getLayoutParams().width=300;

			gone1.setVisibility(View.GONE);
			gone2.setVisibility(View.VISIBLE);
			gone4.setVisibility(View.VISIBLE);
			gone5.setVisibility(View.VISIBLE);
			volumeButton.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
		    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
		    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
		    params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
		    params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
		    params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
		    params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
		    params.setMargins(0, 127, 0, 0);
		    videoview.setLayoutParams(params);
		    
	    	
	    }
	}
	
	/**
	 * The InAppStateListener callbacks have empty bodies, so purchase results cause no change on
	 * this screen.
	 */
	@Override
	public void onInAppInitialiseSuccess() {
		
	}

	@Override
	public void onInAppInitialiseError() {
	}

	@Override
	public void onQueryInventryCompleted() {
	}

	@Override
	public void onAlreadyPurchased(String inappItemID) {
	}

	@Override
	public void onItemNotPurchased(String inappItemID)
	{
	}

	@Override
	public void onPurchaseSuccessfull(String inappItemID) 
	{
	}

	@Override
	public void onPurchaseError(String inappItemID, String message) {
	}

	@Override
	public void onQueryInventryError(String message) {
	}
	
	/**
	 * Shows the controller on any touch that reaches the activity, and returns false so the event
	 * counts as not handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
        controller.show();
        return false;
    }
	
	/**
	 * Restores the paused icon when a MediaPlayer reports that playback has finished.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
	
		pause.setImageResource(R.drawable.pausevideo);

	}
	/**
	 * Sets the slider's range to the music stream's steps, for example 0 to 15, and starts it at
	 * the current volume. Each change sets the volume with no system UI (flags 0) and posts its
	 * own hide 2 seconds later.
	 */
	private void initControls() {
		try {
			vol = findViewById(R.id.seekBar1);
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			vol.setMax(audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			vol.setProgress(audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC));
			
			vol.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar arg0) {

				}

				@Override
				public void onStartTrackingTouch(SeekBar arg0) {
					
				}
				
				@Override
				public void onProgressChanged(SeekBar arg0, int progress,
						boolean arg2) {
					
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
							progress, 0);
					
					Handler handler = new Handler();
	                handler.postDelayed(new Runnable() {
	                    public void run() {
	                       vol.setVisibility(View.INVISIBLE);
	                    }
	                }, 2000);

				}
			});
		} catch (Exception e) {
			// If any step fails, vol may stay null, and the volume button's listener then fails
			// when tapped.
			e.printStackTrace();
		}

	}
	
	private void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}
	/**
	 * loadVideo starts playback at once, unlike cueVideo. wasRestored is not checked, so a
	 * restored player loads the video again from the start.
	 */
	@Override
	public void onInitializationSuccess(Provider provider,
			YouTubePlayer player, boolean wasRestored) {
		this.player = player;
		player.loadVideo(VideoURL);

	}

	/**
	 * Recoverable errors, such as a missing or outdated YouTube app, show the API's dialog, which
	 * reports back through onActivityResult with RECOVERY_REQUEST. Other errors are shown as a
	 * toast.
	 */
	@Override
	public void onInitializationFailure(Provider provider,
			YouTubeInitializationResult errorReason) {
		if (errorReason.isUserRecoverableError()) {
			errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
		} else {
			String error = String.format("ERROR: %s", errorReason.toString());
			Toast.makeText(this, error, Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Stops call-state callbacks so the telephony service no longer calls into the destroyed
	 * activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(teleListener, PhoneStateListener.LISTEN_NONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Retries whatever the dialog's result code was, including when the user cancelled it.
		if (requestCode == RECOVERY_REQUEST) {
			// Retry initialization if user performed a recovery action
			getYouTubePlayerProvider().initialize(API_KEY, this);
		}
	}

	protected Provider getYouTubePlayerProvider() {
		return youTubeView;
	}



	

	@Override
	public void onPrepared(MediaPlayer mp) {
		
	}
	
	 /**
	  * Every playback callback has an empty body.
	  */
	 private final class MyPlaybackEventListener implements PlaybackEventListener {
	        @Override
	        public void onPlaying() 
	        {
	        }

	        @Override
	        public void onPaused() {
	        }

	        @Override
	        public void onStopped() {
	        }

	        @Override
	        public void onBuffering(boolean isBuffering) {
	        }

	        @Override
	        public void onSeekTo(int newPositionMillis) {
	        }
	    }

	    /**
	     * Every player-state callback has an empty body, including onError.
	     */
	    private final class MyPlayerStateChangeListener implements PlayerStateChangeListener {
	        @Override
	        public void onLoading() {
	        }

	        @Override
	        public void onLoaded(String videoId) {
	        }

	        @Override
	        public void onAdStarted() {
	        }

	        @Override
	        public void onVideoStarted() {
	        }

	        @Override
	        public void onVideoEnded() {
	        }

	        @Override
	        public void onError(ErrorReason reason) {
	        }
	    }
	    
	    /**
		 * Listening for phone calls.
		 */
		class TeleListener extends PhoneStateListener 
		{
			/**
			 * Every call state, ringing included, returns right after super, so a phone call does
			 * not pause either player.
			 */
			@Override
			public void onCallStateChanged(int state, String incomingNumber) 
			{
				super.onCallStateChanged(state, incomingNumber);
				switch (state) 
				{
				default:
					return;
				}
			}
		}
		
}
