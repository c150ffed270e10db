/*
 * Base for screens that take the store's answers: subclasses implement the four callbacks, and
 * ResponseHandler runs each one by posting it to the handler passed here, so they run on that
 * handler's thread.
 */
package com.seldelix.inappbilling;

import android.app.Activity;
import android.os.Handler;

/**
 * Receives the store's answers, on the handler it is built with.
 */
public abstract class PurchaseObserver {

	final Handler handler;

	public PurchaseObserver(Activity activity, Handler handler) {
		this.handler = handler;
	}

	public abstract void onBillingSupported(boolean supported);

	public abstract void onPurchaseStateChange(PurchaseState state, String itemId, long time);

	public abstract void onRequestPurchaseResponse(RequestPurchase request, ResponseCode result);

	public abstract void onRestoreTransactionsResponse(RestoreTransactions request, ResponseCode result);
}
