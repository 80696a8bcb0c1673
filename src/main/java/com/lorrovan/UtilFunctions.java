/*
 * Helpers for the player: a running-service check, four background fetches of song lists from the
 * web service, album-art loading, duration formatting and API-level checks. Each fetch starts an
 * AsyncTask and returns its static list at once. The task later parses the response's Result array
 * into media items and appends them to that same list on the worker thread. Callers therefore see
 * the list empty or partly filled until the task ends, and they get no signal when it does. None
 * of the lists is cleared here, so repeated calls add to earlier results.
 */
package com.lorrovan;

import android.app.ActivityManager;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.obnetra.lorrovan.R;
import com.obnetra.lorrovan.webservice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UtilFunctions {

    static String LOG_CLASS = "UtilFunctions";
    
    
    /**
     * Asks ActivityManager for every running service, using Integer.MAX_VALUE as the limit, and
     * compares each class name with serviceName. getClassName gives the fully qualified name, so
     * serviceName must include the package. The loop does not stop at the first hit, and the
     * result is true if any entry matched.
     */
    public static boolean isServiceRunning(String serviceName,Context context) {
        boolean serviceRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
           List<ActivityManager.RunningServiceInfo> l = am.getRunningServices(Integer.MAX_VALUE);
        Iterator<ActivityManager.RunningServiceInfo> i = l.iterator();
        while (i.hasNext()) {
                   ActivityManager.RunningServiceInfo runningServiceInfo = i.next();
            if(runningServiceInfo.service.getClassName().equals(serviceName)){
                serviceRunning = true;
               }
           }
        return serviceRunning;
       }
	
	/**
	 * Shared result of recommendedSongs. The same instance is returned on every call and filled
	 * from the background thread, so readers on the UI thread may see it change while they
	 * iterate.
	 */
	public static ArrayList<MediaItem2> recommendedList = new ArrayList<MediaItem2>();
	/**
	 * Starts a background fetch of recommended songs and returns the shared list at once; entries
	 * arrive later from the background thread, and the catId argument is not used.
	 */
	public static ArrayList<MediaItem2> recommendedSongs(String catId, final String userid) {

        // The AsyncTask type parameters carry no data. execute passes three nulls, doInBackground
        // ignores its arguments and always returns null, and onPreExecute and onPostExecute do
        // nothing, so the list mutation is the task's only result.
        new AsyncTask<String, Void, Bitmap>() {
            private String response, bitRate;



            private ArrayList<HashMap<String, String>> al_smiles_list;

            private String appID;

            @Override
            protected void onPreExecute() {}

            // Runs on the worker thread. The network call comes first, then parsing in a separate
            // try, so a failed call still reaches the parse step.
            @Override
            protected Bitmap doInBackground(String... url) {
                
                al_smiles_list = new ArrayList<HashMap<String, String>>();
                

                
                try
                {
                	
                	String jsonformatorder;
                	// Keys are unquoted and values are inserted as they are; with AppId "36" and
                	// userid "7" the text starts {appDevId:36,userId:7,bitRate:
                	jsonformatorder="{appDevId:"+PlayerConstants.AppId+",userId:"+userid+",bitRate:"+bitRate+"}";

                    // Any exception from the call is swallowed, so response stays null and the
                    // parse step below adds nothing.
                    response = webservice
                            .invokeWebMethod(jsonformatorder,
                                    "wsAppRecommendationList",
                                    "json");

                }
                catch (Exception e1) {

                }
                try {

                    final JSONObject json = response != null ? new JSONObject(response) : null;
                    // The response must be an object holding a Result array; each element becomes
                    // one item.
                    JSONArray data = json.getJSONArray("Result");


                    for(int i =0 ; i < data.length();i++)
                	{
                		MediaItem2 songData2 = new MediaItem2();
                		
                		JSONObject c = data.getJSONObject(i);
                		
					
                		// getString throws when a key is missing, which leaves the loop through
                		// the catch. Items already added stay and the rest of the array is
                		// skipped. For example, if element 2 of 5 lacks picturePath, only elements
                		// 0 and 1 end up in the list.
                		String songSelectedTITLE = "" + c.getString("songName");
						String songSelectedID = "" + c.getString("songId");
						String songSelectedringtonePath = "" + c.getString("ringtonePath");
						String songSelecteddownloadpath = "" + c.getString("songPath");
						String songSelectedArtist = "" + c.getString("artistName");
						
						 // Album
                        String songSelectedAlbum = "examplemedia";
                        
						 // Duration
                        long songSelectedDuration = 5666;
						
                        // Path
						String songSelectedPath = "" +c.getString("songPath");
						
						 // Album ID
                        long songSelectedAlbumID = 11;
						
						//Composer
                        String songSelectedComposer = "" +c.getString("artistName");
						
						String songSelectedSingerImagePath = "" + c.getString("picturePath");
						
                        
                        // Album, duration 5666 and album id 11 are fixed values, not taken from
                        // the response. Path and download path both come from songPath, and
                        // composer repeats artistName.
                        songData2.setid((songSelectedID));
						songData2.setRingtonePath((songSelectedringtonePath));
						songData2.setDownloadpath((songSelecteddownloadpath));
                        songData2.setTitle(songSelectedTITLE);
                        songData2.setAlbum(songSelectedAlbum);
                        songData2.setArtist(songSelectedArtist);
                        songData2.setDuration(songSelectedDuration);
                        songData2.setPath(songSelectedPath);
                        songData2.setAlbumId(songSelectedAlbumID);
                        songData2.setComposer(songSelectedComposer);
                        songData2.setImagpath(songSelectedSingerImagePath);
                        
                        
                        // Appended on the worker thread, one item per array element, in response
                        // order.
                        recommendedList.add(songData2);
					}
                    
                }catch (Exception e) {
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap msg1) {


            }
        }.execute(null, null, null);
        
        
        // Returned before the task has run, so the list may not yet hold this call's results.
        return recommendedList;

    }

	/**
	 * Shared result of Recent, filled in the same way as recommendedList.
	 */
	public static ArrayList<MediaItemRecent> recentList = new ArrayList<MediaItemRecent>();
	/**
	 * Same pattern as recommendedSongs, but it asks for the user's recent history and sends no
	 * app id.
	 */
	public static ArrayList<MediaItemRecent> Recent(String catId, final String userid) {

        new AsyncTask<String, Void, Bitmap>() {
            private String response, bitRate;



            private ArrayList<HashMap<String, String>> al_smiles_list;

            private String appID;

            @Override
            protected void onPreExecute() {}

            @Override
            protected Bitmap doInBackground(String... url) {
                
                al_smiles_list = new ArrayList<HashMap<String, String>>();
                

                
                try
                {
                	
                	String jsonformatorder;
                	jsonformatorder="{userId:"+userid+",bitRate:"+bitRate+"}";

                    // Calls wsUserRecentHistory. The parsed fields and fixed values below match
                    // recommendedSongs, but the items are MediaItemRecent.
                    response = webservice
                            .invokeWebMethod(jsonformatorder,
                                    "wsUserRecentHistory",
                                    "json");

                }
                catch (Exception e1) {

                }
                try {

                    // A null response leads to an exception that is swallowed, leaving recentList
                    // untouched.
                    final JSONObject json = response != null ? new JSONObject(response) : null;
                    JSONArray data = json.getJSONArray("Result");


                    for(int i =0 ; i < data.length();i++)
                	{
                		MediaItemRecent songData2 = new MediaItemRecent();
                		
                		JSONObject c = data.getJSONObject(i);
                		
					
                		String songSelectedTITLE = "" + c.getString("songName");
						String songSelectedID = "" + c.getString("songId");
						String songSelectedringtonePath = "" + c.getString("ringtonePath");
						String songSelecteddownloadpath = "" + c.getString("songPath");
						String songSelectedArtist = "" + c.getString("artistName");
						
						 // Album
                        String songSelectedAlbum = "examplemedia";
                        
						 // Duration
                        long songSelectedDuration = 5666;
						
                        // Path
						String songSelectedPath = "" +c.getString("songPath");
						
						 // Album ID
                        long songSelectedAlbumID = 11;
						
						//Composer
                        String songSelectedComposer = "" +c.getString("artistName");
						
						String songSelectedSingerImagePath = "" + c.getString("picturePath");
						
                        
                        songData2.setid((songSelectedID));
						songData2.setRingtonePath((songSelectedringtonePath));
						songData2.setDownloadpath((songSelecteddownloadpath));
                        songData2.setTitle(songSelectedTITLE);
                        songData2.setAlbum(songSelectedAlbum);
                        songData2.setArtist(songSelectedArtist);
                        songData2.setDuration(songSelectedDuration);
                        songData2.setPath(songSelectedPath);
                        songData2.setAlbumId(songSelectedAlbumID);
                        songData2.setComposer(songSelectedComposer);
                        songData2.setImagpath(songSelectedSingerImagePath);
                        
                        
                        // Added to recentList, which the caller already holds from the return
                        // below.
                        recentList.add(songData2);
					}
                    
                }catch (Exception e) {
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap msg1) {


            }
        }.execute(null, null, null);
        
        
        return recentList;

    }

	
	public static ArrayList<MediaItemfav> favList = new ArrayList<MediaItemfav>();
	/**
	 * Fetches the user's favourites in the background; catId is not used.
	 */
	public static ArrayList<MediaItemfav> fav(String catId, final String userid) {

        new AsyncTask<String, Void, Bitmap>() {
            private String response, bitRate;



            private ArrayList<HashMap<String, String>> al_smiles_list;

            private String appID;

            @Override
            protected void onPreExecute() {}

            @Override
            protected Bitmap doInBackground(String... url) {
                
                al_smiles_list = new ArrayList<HashMap<String, String>>();
                

                
                try
                {
                	
                	String jsonformatorder;
                	// Here the app id is quoted as a string and bitRate is the literal 0; with
                	// AppId "36" and userid "7" the body is {appDevId:"36",userId:7,bitRate:0}.
                	jsonformatorder="{appDevId:\""+PlayerConstants.AppId+"\",userId:"+userid+",bitRate:0}";

                    response = webservice
                            .invokeWebMethod(jsonformatorder,
                                    "wsUserFavouriteList",
                                    "json");

                }
                catch (Exception e1) {

                }
                try {

                    // A null response gives a null json, so getJSONArray throws and favList is
                    // left as it was.
                    final JSONObject json = response != null ? new JSONObject(response) : null;
                    JSONArray data = json.getJSONArray("Result");


                    // Items are MediaItemfav, built from the same seven response keys as in the
                    // other fetches.
                    for(int i =0 ; i < data.length();i++)
                	{
                		MediaItemfav songData2 = new MediaItemfav();
                		
                		JSONObject c = data.getJSONObject(i);
                		
					
                		String songSelectedTITLE = "" + c.getString("songName");
						String songSelectedID = "" + c.getString("songId");
						String songSelectedringtonePath = "" + c.getString("ringtonePath");
						String songSelecteddownloadpath = "" + c.getString("songPath");
						String songSelectedArtist = "" + c.getString("artistName");
						
						 // Album
                        String songSelectedAlbum = "examplemedia";
                        
						 // Duration
                        long songSelectedDuration = 5666;
						
                        // Path
						String songSelectedPath = "" +c.getString("songPath");
						
						 // Album ID
                        long songSelectedAlbumID = 11;
						
						//Composer
                        String songSelectedComposer = "" +c.getString("artistName");
						
						String songSelectedSingerImagePath = "" + c.getString("picturePath");
						
                        
                        songData2.setid((songSelectedID));
						songData2.setRingtonePath((songSelectedringtonePath));
						songData2.setDownloadpath((songSelecteddownloadpath));
                        songData2.setTitle(songSelectedTITLE);
                        songData2.setAlbum(songSelectedAlbum);
                        songData2.setArtist(songSelectedArtist);
                        songData2.setDuration(songSelectedDuration);
                        songData2.setPath(songSelectedPath);
                        songData2.setAlbumId(songSelectedAlbumID);
                        songData2.setComposer(songSelectedComposer);
                        songData2.setImagpath(songSelectedSingerImagePath);
                        
                        
                        // Favourites are appended without checking for an existing songId, so an
                        // item already added by an earlier call appears twice.
                        favList.add(songData2);
					}
                    
                }catch (Exception e) {
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap msg1) {


            }
        }.execute(null, null, null);
        
        
        // Returned before the fetch completes, like the other list methods.
        return favList;

    }

	/**
	 * Accumulates across calls like the other lists, so songs from different categories requested
	 * in turn end up together in one list.
	 */
	public static ArrayList<MediaItem> listOfSongs = new ArrayList<MediaItem>();
	/**
	 * Fetches the songs of category catId in the background, using the global user id rather than
	 * the userid parameter.
	 */
	public static ArrayList<MediaItem> categorywiseSongs(final String catId, final String userid) {

        new AsyncTask<String, Void, Bitmap>() {
            private String response, bitRate;



            private ArrayList<HashMap<String, String>> al_smiles_list;

            private String appID;

            @Override
            protected void onPreExecute() {}

            @Override
            protected Bitmap doInBackground(String... url) {
                
                al_smiles_list = new ArrayList<HashMap<String, String>>();
                

                
                try
                {
                	
                	String jsonformatorder;
                	// catId and the globals are inserted unquoted; with catId "4", userId "1" and
                	// AppId "36" the body reads {categoryId:4, then bitRate, then
                	// userId:1,appDevId:36}.
                	jsonformatorder="{categoryId:"+catId+",bitRate:"+bitRate+",userId:"+PlayerConstants.userId+",appDevId:"+PlayerConstants.AppId+"}";

                    response = webservice
                            .invokeWebMethod(jsonformatorder,
                                    "wsAppCategoryWiseSongListNew",
                                    "json");

                }
                catch (Exception e1) {

                }
                try {

                    // A failed call leaves response null; the exception that follows is
                    // swallowed, with no entries added.
                    final JSONObject json = response != null ? new JSONObject(response) : null;
                    JSONArray data = json.getJSONArray("Result");


                    for(int i =0 ; i < data.length();i++)
                	{
                		// Unlike the other three fetches, items here are MediaItem, the element
                		// type of PlayerConstants.SONGS_LIST.
                		MediaItem songData = new MediaItem();
                		
                		JSONObject c = data.getJSONObject(i);
                		
					
                		String songSelectedTITLE = "" + c.getString("songName");
						String songSelectedID = "" + c.getString("songId");
						String songSelectedringtonePath = "" + c.getString("ringtonePath");
						String songSelecteddownloadpath = "" + c.getString("songPath");
						String songSelectedArtist = "" + c.getString("artistName");
						
						 // Album
                        String songSelectedAlbum = "examplemedia";
                        
						 // Duration
                        long songSelectedDuration = 5666;
						
                        // Path
						String songSelectedPath = "" +c.getString("songPath");
						
						 // Album ID
                        long songSelectedAlbumID = 11;
						
						//Composer
                        String songSelectedComposer = "" +c.getString("artistName");
						
						String songSelectedSingerImagePath = "" + c.getString("picturePath");
						
                        
                        songData.setid((songSelectedID));
						songData.setRingtonePath((songSelectedringtonePath));
						songData.setDownloadpath((songSelecteddownloadpath));
                        songData.setTitle(songSelectedTITLE);
                        songData.setAlbum(songSelectedAlbum);
                        songData.setArtist(songSelectedArtist);
                        songData.setDuration(songSelectedDuration);
                        songData.setPath(songSelectedPath);
                        songData.setAlbumId(songSelectedAlbumID);
                        songData.setComposer(songSelectedComposer);
                        songData.setImagpath(songSelectedSingerImagePath);
                        
                        
                        // Positions in listOfSongs include items from earlier calls, since nothing
                        // here clears the list.
                        listOfSongs.add(songData);
					}
                    
                }catch (Exception e) {
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap msg1) {


            }
        }.execute(null, null, null);
        
        
        // Returned at once; the songs for catId appear only after the task has finished.
        return listOfSongs;

    }
	
	//Get Albumart
	public static Bitmap getAlbumart(Context context, Long album_id) {
		Bitmap bm = null;
		// With default options the full-size image is decoded, with no sampling.
		BitmapFactory.Options options = new BitmapFactory.Options();
		try {
			final Uri sArtworkUri = Uri
					.parse("content://media/external/audio/albumart");
			// The album id is appended to the media store's album-art URI, so album id 11 is
			// looked up as entry 11 under that URI. A null album_id fails on unboxing here and is
			// caught below.
			Uri uri = ContentUris.withAppendedId(sArtworkUri, album_id);
			ParcelFileDescriptor pfd = context.getContentResolver()
					.openFileDescriptor(uri, "r");
			// openFileDescriptor throws when the art cannot be opened. That exception, and any
			// Error such as running out of memory while decoding, is swallowed, and null is
			// returned.
			if (pfd != null) {
				// decodeFileDescriptor returns null when the data is not an image, and that null
				// is passed through.
				bm = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, options);
				pfd.close();
			}
		} catch (Error ee) {
		} catch (Exception e) {
		}
		// Null when the art is missing, unreadable or cannot be decoded.
		return bm;
	}
	
	//Get default Albumart (launcher icon)
	public static Bitmap getDefaultAlbumArt(Context context) {
		Bitmap bm = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		try {
			// Decodes the launcher icon; any failure, including an Error, yields null.
			bm = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ic_launcher, options);
		} catch (Error ee) {
		} catch (Exception e) {
		}
		return bm;
	}

	
	// Method to get Song Duration in Proper Time Formate
	public static String getDuration(long milliseconds) {

		
		String finalTimerString = "";
		String secondsString = "";

		// calculate hours, minutes and seconds
		long seconds = (milliseconds / 1000) % 60;
		// For 3725000 ms: seconds = 3725 % 60 = 5, minutes = 62 % 60 = 2 and hours = 1, giving
		// "1:02:05". For 65000 ms the hour part is dropped, giving "01:05".
		long minutes = (milliseconds / (1000 * 60)) % 60;
		long hours = (milliseconds / (1000 * 60 * 60));

		String temp = "";
		// Seconds and minutes are padded to two digits. Hours are neither padded nor capped at 24,
		// so 90000000 ms gives "25:00:00".
		if (seconds < 10) temp = "0";
		
		secondsString = temp + seconds;
		temp = "";
		if (minutes < 10) temp = "0";
		
		// Making Proper Music Time
		if (hours > 0)
		{
			finalTimerString = finalTimerString + hours + ":";
		}
		// Minutes always appear, so any duration under an hour has the form mm:ss.
		finalTimerString = finalTimerString+ temp + minutes + ":" + secondsString;

		return finalTimerString;
	}
	
	//Android Version Check.
	public static boolean currentVersionSupportBigNotification() {
        // True on API 16 (Jelly Bean) and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean currentVersionSupportLockScreenControls() {
        // True on API 14 (Ice Cream Sandwich) and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
	
	
}
