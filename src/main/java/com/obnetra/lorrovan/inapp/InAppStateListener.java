package com.obnetra.lorrovan.inapp;

/**
 * What InAppPurchase reports of the billing setup, the inventory query and a purchase.
 */
public interface InAppStateListener {

	/**
	 * Setup success or error comes first, and the query callbacks follow only after success.
	 */
	void onInAppInitialiseSuccess();

	void onInAppInitialiseError();

	void onQueryInventryCompleted();

	void onQueryInventryError(String message);

	void onAlreadyPurchased(String inappItemID);

	void onItemNotPurchased(String inappItemID);

	void onPurchaseSuccessfull(String inappItemID);

	void onPurchaseError(String inappItemID, String message);
}
