package com.google.android.youtube.player;

import android.app.Activity;

/**
 * STAND-IN for the YouTube player API's base activity, which no registry serves: a plain Activity.
 */
public class YouTubeBaseActivity extends Activity {
}
