/*
 * Receives in-app billing callbacks through PurchaseObserver and reflects them in the shared
 * InappBilling screen, its labeled log and the system properties table. A successful purchase
 * request disables both dialog buttons while a wait message shows. A successful restore stores
 * "true" under RESTORED_KEY. A purchase state change reports events for both the item and
 * adsEnabledKey. The billing-supported callback either enables the buy button or opens the
 * not-supported dialog.
 */
package com.seldelix.mobilestudy.view.billing;

import android.content.ContentValues;
import android.os.Handler;
import android.util.Log;

import com.seldelix.inappbilling.PurchaseObserver;
import com.seldelix.inappbilling.PurchaseState;
import com.seldelix.inappbilling.RequestPurchase;
import com.seldelix.inappbilling.ResponseCode;
import com.seldelix.inappbilling.RestoreTransactions;
import com.seldelix.mobilestudy.database.DbConstants;
import com.seldelix.mobilestudy.database.SystemPropertiesTable;
import com.seldelix.mobilestudy.crypto.CipherUtil;
import com.seldelix.mobilestudy.view.Main;
import com.seldelix.mobilestudy.view.adapter.AppUtils;
import com.seldelix.mobilestudy.view.settings.AppConfig;

public class BillingObserver extends PurchaseObserver {

	final InappBilling billing;
	
	public BillingObserver(InappBilling billing,
			Handler handler, boolean isDebug) {
		super(billing, handler);
		this.billing = billing;
		// Each new observer overwrites the logging flag on the shared billing object.
		this.billing.loggingEnabled = isDebug;
	}


	@Override
	public void onRequestPurchaseResponse(RequestPurchase purchase, ResponseCode result) {
		Log.d("MobileStudyInappBilling", purchase.productId + ": " + result);
		// Only RESULT_OK changes the views; a user cancel and every other code are only logged.
		if (result == ResponseCode.RESULT_OK) {
			billing.messageView.setText("Processing your purchase, It will take few minutes. Please wait.....");
			// Both buttons are disabled and their icons cleared so the user cannot buy again or
			// dismiss while the purchase is processed.
			billing.buyButton.setEnabled(false);
			billing.buyButton.setCompoundDrawables(null, null, null, null);
			billing.notNowButton.setEnabled(false);
			billing.notNowButton.setCompoundDrawables(null, null, null, null);
			
			Log.i("MobileStudyInappBilling", "purchase was successfully sent to server");			
			billing.appendLabeledLog(purchase.productId, "sending purchase request");
		} else if (result == ResponseCode.RESULT_USER_CANCELED) {
			Log.i("MobileStudyInappBilling", "user canceled purchase");			
			billing.appendLabeledLog(purchase.productId, "dismissed purchase dialog");
		} else {
			Log.i("MobileStudyInappBilling", "purchase failed");			
			billing.appendLabeledLog(purchase.productId, "request purchase returned " + result);
		}

	}

	@Override
	public void onRestoreTransactionsResponse(RestoreTransactions restoreTransaction, ResponseCode result) {
		if (result == ResponseCode.RESULT_OK) {
			Log.d("MobileStudyInappBilling", "completed RestoreTransactions request");
			SystemPropertiesTable properties = new SystemPropertiesTable(DbConstants.SYSTEM_PROPERTIES_TABLE);
			ContentValues values = new ContentValues();
			// The value column of the row whose key column equals RESTORED_KEY is set to "true",
			// and the table is closed right after.
			values.put(DbConstants.COLUMN_VALUE, "true");
			properties.update(values, DbConstants.RESTORED_KEY,	DbConstants.COLUMN_KEY);
			properties.close();
		} else {
			Log.d("MobileStudyInappBilling","RestoreTransactions error: " + result);
		}
	}

	@Override
	public void onPurchaseStateChange(PurchaseState state, String itemId, long time) {
		Log.i("MobileStudyInappBilling","onPurchaseStateChange() itemId: "	+ itemId + " " + state);
		Log.i("MobileStudyInappBilling","afterrrrrr onPurchaseStateChange() itemId: "	+ itemId + " " + state);
		// Every state is added to the labeled log before the state-specific branches run.
		billing.appendLabeledLog(itemId, state.toString());
		
		// compareTo returning 0 matches only the same enum constant. For PURCHASED, the item id
		// and adsEnabledKey are both reported with the decrypted "true" value.
		if (state.compareTo(PurchaseState.PURCHASED) == 0) {
			billing.reportEvent(CipherUtil.decryptString("true"), CipherUtil.decryptString(itemId));
			billing.reportEvent(CipherUtil.decryptString("true"), CipherUtil.decryptString(InappBilling.adsEnabledKey));
			
			AppConfig.setTrialMode(true);
			// The screen returns to the menu only when Main.billingReady is set; otherwise it
			// stays open.
			if(Main.billingReady){
				billing.returnToMenu();
			}		
		}
		// REFUNDED reports the decrypted "false" value for the same two keys and also calls
		// setTrialMode(true), as the purchased branch does.
		if (state.compareTo(PurchaseState.REFUNDED) == 0) {
			billing.reportEvent(CipherUtil.decryptString("false"), CipherUtil.decryptString(itemId));
			billing.reportEvent(CipherUtil.decryptString("false"), CipherUtil.decryptString(InappBilling.adsEnabledKey));
			AppConfig.setTrialMode(true);
		}
		if (state.compareTo(PurchaseState.CANCELED) == 0) {
			System.out.println("***********************************^^^^^^^^ ITEM CANCELLED ***********************************^^^^^^^^");
		}
		// The progress dialog is dismissed after every state change, whichever state arrived,
		// whenever one is showing.
		if (AppUtils.progressDialog != null) {
			AppUtils.dismissProgress();
		}
	}

	@Override
	public void onBillingSupported(boolean supported) {
		Log.i("MobileStudyInappBilling", "supported: " + supported);
		if (supported) {
			billing.buyButton.setEnabled(true);
		} else {
			// billing not supported dialog
			billing.showDialog(InappBilling.DIALOG_BILLING_NOT_SUPPORTED);
		}
	}

}
