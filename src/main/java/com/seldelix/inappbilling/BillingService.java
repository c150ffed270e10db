/*
 * Wraps the store's billing client for one screen: start binds to the service and, when the
 * constructor's restore flag is true, also asks for a restore of transactions.
 * checkBillingSupported and requestPurchase reach the store only between start and unbind, and
 * otherwise throw BillingException. Answers come back through the four client callbacks, which
 * turn the store's strings into ResponseCode or PurchaseState values and hand them to
 * ResponseHandler.
 */
package com.seldelix.inappbilling;

import android.content.Context;

import com.seldelix.inappbilling.exception.BillingException;

import host.AppStoreBilling;

/**
 * Talks to the app store's billing service: binds to it, asks whether billing is supported,
 * sends purchase requests and, when built with the restore flag, a restore of transactions. The
 * answers go to ResponseHandler.
 */
public class BillingService implements AppStoreBilling.Client {

	private Context context;
	private final boolean restore;
	/**
	 * Set by start and cleared by unbind; both request methods check it before calling the store.
	 */
	private boolean bound = false;

	public BillingService(Context context, boolean restore) {
		this.context = context;
		this.restore = restore;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void start() {
		AppStoreBilling.bind(this);
		bound = true;
		if (restore)
			AppStoreBilling.restoreTransactions(this);
	}

	public void checkBillingSupported() throws BillingException {
		if (!bound)
			throw new BillingException("The billing service is not started");
		AppStoreBilling.checkBillingSupported(this);
	}

	public void requestPurchase(String productId) throws BillingException {
		if (!bound)
			throw new BillingException("The billing service is not started");
		AppStoreBilling.requestPurchase(this, productId);
	}

	public void unbind() {
		AppStoreBilling.unbind(this);
		bound = false;
	}

	@Override
	public void onBillingSupported(boolean supported) {
		ResponseHandler.billingSupported(supported);
	}

	@Override
	public void onPurchaseRequestAnswered(String productId, String responseCode) {
		// valueOf throws IllegalArgumentException for a code string that names none of the
		// ResponseCode constants.
		ResponseHandler.purchaseRequestAnswered(new RequestPurchase(productId), ResponseCode.valueOf(responseCode));
	}

	@Override
	public void onRestoreAnswered(String responseCode) {
		ResponseHandler.restoreAnswered(new RestoreTransactions(), ResponseCode.valueOf(responseCode));
	}

	@Override
	public void onPurchaseStateChanged(String productId, String purchaseState, long purchaseTime) {
		ResponseHandler.purchaseStateChanged(PurchaseState.valueOf(purchaseState), productId, purchaseTime);
	}
}
