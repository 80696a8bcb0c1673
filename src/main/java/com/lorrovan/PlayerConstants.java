/*
 * Holds mutable state for the whole process as public static fields: the song lists, the current
 * index and pause flags, request parameters and the UI handlers. Any class can read or write these
 * fields directly, with no locking or change notification, so each writer must keep them
 * consistent itself.
 */
package com.lorrovan;

import android.os.Handler;

import java.util.ArrayList;

public class PlayerConstants {	
	

	public static ArrayList<MediaItem> SONGS_LIST = new ArrayList<MediaItem>();
	public static ArrayList<MediaItem2> SONGS_LIST2 = new ArrayList<MediaItem2>();
	public static ArrayList<MediaItemfav> SONGS_LISTfav = new ArrayList<MediaItemfav>();
	public static ArrayList<MediaItemRecent> SONGS_LISTRecent = new ArrayList<MediaItemRecent>();
	public static int SONG_NUMBER = 0;
	/**
	 * Starts as true, so the first play/pause press seen by NotificationBroadcast calls
	 * playControl rather than pauseControl.
	 */
	public static boolean SONG_PAUSED = true;
	public static boolean SONG_CHANGED = false;
	public static String catID,SongURL;
	public static String webservice,currentclass,categoryType,className;
	public static int fav;
	public static String imagePath,looping,ringtoneclass;
	public static String StAtUs="free";
	public static String userId="1";
	public static String songSelectedID;
	/**
	 * Sent as appDevId in the recommendation, favourites and category requests.
	 */
	public static String AppId="36";
	public static String offline="no";
	public static String songName;
	public static int  servicecall = 1;

	
	public static String AppLink="https://play.google.com/store/apps/details?id=com.obnetra.lorrovan";
	public static String InApp_Id="lorrovan_30mar";
	public static String shareSentance = "Naat e Nabi one of the best App online with more than 150 Naat's.. Install & Enjoy...";
	public static String notificationTitle = "Naat e Nabi Powered by Examplemedia  ";
	public static String PROJECT_NUMBER ="YOUR_PROJECT_NUMBER";

	public static String whichLIST;
	public static Handler PROGRESSBAR_HANDLER;
	public static Handler PLAY_PAUSE_HANDLER;
	public static Handler SONG_CHANGE_HANDLER;
	
	
	
	
}
