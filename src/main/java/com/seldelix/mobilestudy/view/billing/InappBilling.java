package com.seldelix.mobilestudy.view.billing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seldelix.inappbilling.BillingService;
import com.seldelix.inappbilling.ResponseHandler;
import com.seldelix.inappbilling.exception.BillingException;
import com.seldelix.mobilestudy.database.DbConstants;
import com.seldelix.mobilestudy.database.SystemPropertiesTable;
import com.seldelix.mobilestudy.view.BaseActivity;
import com.seldelix.mobilestudy.view.IdRes;
import com.seldelix.mobilestudy.view.LayoutRes;
import com.seldelix.mobilestudy.view.Main;
import com.seldelix.mobilestudy.view.ResourceIds;

/**
 * The purchase screen of a locked module: asks the store whether billing is supported, then sends
 * a purchase request for the product id it was opened with. BillingObserver shows the answers.
 */
public class InappBilling extends BaseActivity {

	/** Key of the stored flag that turns the ticker and the ad strip off after a purchase. */
	public static final String adsEnabledKey = "adsEnabled";

	/**
	 * The id that showDialog must pass to get the dialog below.
	 */
	static final int DIALOG_BILLING_NOT_SUPPORTED = 2;

	TextView messageView;
	Button buyButton;
	Button notNowButton;
	boolean loggingEnabled = false;
	private TextView logView;
	private BillingService billingService;
	private String productId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.inappbill);
		messageView = (TextView) findViewById(IdRes.buy_message);
		buyButton = (Button) findViewById(IdRes.buy_button);
		notNowButton = (Button) findViewById(IdRes.notnow_button);
		logView = (TextView) findViewById(IdRes.log);
		// Set by InappBillingButton under this key; null when the extra is missing.
		productId = getIntent().getStringExtra("productId");
		// Buy is disabled before any request goes to the store.
		buyButton.setEnabled(false);
		// Registered before the service starts, since ResponseHandler drops answers that arrive
		// while no observer is registered.
		ResponseHandler.register(new BillingObserver(this, new Handler(), true));
		// false: this screen does not restore earlier transactions.
		billingService = new BillingService(this, false);
		// start must come before checkBillingSupported, which throws when the service is not
		// bound.
		billingService.start();
		Main.billingReady = true;
		try {
			billingService.checkBillingSupported();
		} catch (BillingException e) {
			// A failed check reaches only the log view, and only while loggingEnabled is set.
			appendLabeledLog(productId, e.getMessage());
		}
	}

	public void onBuyClick(View view) {
		try {
			billingService.requestPurchase(productId);
		} catch (BillingException e) {
			appendLabeledLog(productId, e.getMessage());
		}
	}

	public void onNotNowClick(View view) {
		returnToMenu();
	}

	void appendLabeledLog(String label, String text) {
		if (loggingEnabled)
			logView.append(label + ": " + text + "\n");
	}

	/** Stores the value under the key in the system properties. */
	void reportEvent(String value, String key) {
		SystemPropertiesTable table = new SystemPropertiesTable(DbConstants.SYSTEM_PROPERTIES_TABLE);
		table.upsertProduct(value, key);
	}

	/** Back to the menu, which reloads its entries with the purchase applied. */
	void returnToMenu() {
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Any other id gives null, meaning no dialog.
		if (id != DIALOG_BILLING_NOT_SUPPORTED)
			return null;
		return new AlertDialog.Builder(this)
				.setTitle(ResourceIds.billing_not_supported_title)
				.setView(getLayoutInflater().inflate(LayoutRes.billing_not_supported, null))
				.setPositiveButton(ResourceIds.ok, null)
				.setNegativeButton(ResourceIds.learn_more, new OpenUriListener(this, Uri.parse(getString(ResourceIds.help_url))))
				.create();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Main.billingReady = false;
		// Unbinding here releases the store connection together with the screen.
		billingService.unbind();
	}

	@Override
	public void refreshView() {
	}
}
