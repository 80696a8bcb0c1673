package com.obnetra.lorrovan.android.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * STAND-IN for the Play billing helper, which can't be had here. Setup succeeds, nothing is owned,
 * and a purchase ends unpaid with an error result; only a test's own call to markOwned makes a
 * sku owned.
 */
public class IabHelper {

	private static final Set<String> OWNED = new HashSet<String>();

	public IabHelper(Context context) {
	}

	/** For a test's own use only. */
	public static void markOwned(String sku) {
		OWNED.add(sku);
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(true, "Setup successful (billing stand-in)"));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(true, "Inventory refresh successful"), new Inventory());
	}

	/**
	 * Ends at once and ignores activity and requestCode; the real helper shows Play's purchase
	 * screen first.
	 */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		boolean owned = OWNED.contains(sku);
		Log.i("IabHelper", "purchase of " + sku + (owned ? ": paid" : ": unpaid"));
		listener.onIabPurchaseFinished(new IabResult(owned, owned ? "Purchase successful" : "Purchase not paid (billing stand-in)"));
	}

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result);
	}

	public static class IabResult {
		private final boolean success;
		private final String message;

		IabResult(boolean success, String message) {
			this.success = success;
			this.message = message;
		}

		public boolean isFailure() {
			return !success;
		}

		public String getMessage() {
			return message;
		}
	}

	public static class Inventory {
		public boolean hasPurchase(String sku) {
			return OWNED.contains(sku);
		}
	}
}
