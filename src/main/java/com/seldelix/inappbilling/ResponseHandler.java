/*
 * Forwards billing answers to a single static observer: register replaces it, and each forwarding
 * method wraps the matching observer callback in a Runnable posted to that observer's handler.
 */
package com.seldelix.inappbilling;

/**
 * Hands each answer of the store to the registered observer, on the observer's handler.
 */
public class ResponseHandler {

	private static PurchaseObserver observer;

	public static synchronized void register(PurchaseObserver purchaseObserver) {
		observer = purchaseObserver;
	}

	/**
	 * With no observer registered, the answer is dropped rather than queued.
	 */
	private static synchronized void post(Runnable answer) {
		if (observer != null)
			observer.handler.post(answer);
	}

	static void billingSupported(final boolean supported) {
		// Captured here so the posted Runnable calls the observer registered at this moment, even
		// if register swaps it before the Runnable runs.
		final PurchaseObserver target = observer;
		post(() -> target.onBillingSupported(supported));
	}

	static void purchaseRequestAnswered(final RequestPurchase request, final ResponseCode result) {
		final PurchaseObserver target = observer;
		post(() -> target.onRequestPurchaseResponse(request, result));
	}

	static void restoreAnswered(final RestoreTransactions request, final ResponseCode result) {
		final PurchaseObserver target = observer;
		post(() -> target.onRestoreTransactionsResponse(request, result));
	}

	static void purchaseStateChanged(final PurchaseState state, final String productId, final long time) {
		final PurchaseObserver target = observer;
		post(() -> target.onPurchaseStateChange(state, productId, time));
	}
}
