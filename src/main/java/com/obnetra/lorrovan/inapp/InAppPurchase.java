/*
 * Wraps one billing helper. QueryInventry creates it, runs setup and then asks whether sku is
 * owned; initiatePurchase starts the buy flow on that same helper, so QueryInventry must run
 * first. The listener hears, in order, setup success or error, then query completed or error, then
 * purchased or not.
 */
package com.obnetra.lorrovan.inapp;

import android.app.Activity;

import com.obnetra.lorrovan.android.util.IabHelper;

/**
 * The in-app purchase of one sku through the billing helper; each step is reported to the
 * InAppStateListener.
 */
public class InAppPurchase {

	private static final int PURCHASE_REQUEST = 10001;

	private String songPath, songName;
	private Activity activity;
	private InAppStateListener listener;
	private String sku;
	private IabHelper mHelper;

	/**
	 * This constructor sets only the song fields; activity, listener and sku stay null, and
	 * QueryInventry and initiatePurchase use those.
	 */
	public InAppPurchase(String songPath, String songName) {
		this.songPath = songPath;
		this.songName = songName;
	}

	public InAppPurchase(Activity activity, InAppStateListener listener, String sku) {
		this.activity = activity;
		this.listener = listener;
		this.sku = sku;
	}

	/**
	 * Sets the billing helper up and asks whether sku is owned.
	 */
	public IabHelper QueryInventry() {
		mHelper = new IabHelper(activity);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(IabHelper.IabResult result) {
				if (result.isFailure()) {
					listener.onInAppInitialiseError();
					return;
				}
				listener.onInAppInitialiseSuccess();
				// The query starts only after setup succeeds; a failed setup stops here.
				mHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
					@Override
					public void onQueryInventoryFinished(IabHelper.IabResult result, IabHelper.Inventory inventory) {
						if (result.isFailure()) {
							listener.onQueryInventryError(result.getMessage());
							return;
						}
						listener.onQueryInventryCompleted();
						if (inventory.hasPurchase(sku)) {
							listener.onAlreadyPurchased(sku);
						} else {
							listener.onItemNotPurchased(sku);
						}
					}
				});
			}
		});
		return mHelper;
	}

	public void initiatePurchase() {
		// PURCHASE_REQUEST is the request code the helper gets with the flow; a failure's message
		// goes to the listener together with the sku.
		mHelper.launchPurchaseFlow(activity, sku, PURCHASE_REQUEST, new IabHelper.OnIabPurchaseFinishedListener() {
			@Override
			public void onIabPurchaseFinished(IabHelper.IabResult result) {
				if (result.isFailure()) {
					listener.onPurchaseError(sku, result.getMessage());
				} else {
					listener.onPurchaseSuccessfull(sku);
				}
			}
		});
	}
}
