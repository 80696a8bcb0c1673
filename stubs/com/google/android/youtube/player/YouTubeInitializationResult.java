package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * STAND-IN for the YouTube player API's initialisation result. The stand-in player never fails,
 * so this is only what the app's failure branch calls.
 */
public enum YouTubeInitializationResult {
	SERVICE_MISSING;

	/**
	 * Always false here; the real API counts SERVICE_MISSING as user-recoverable.
	 */
	public boolean isUserRecoverableError() {
		return false;
	}

	public Dialog getErrorDialog(Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity).setMessage(toString()).create();
	}
}
