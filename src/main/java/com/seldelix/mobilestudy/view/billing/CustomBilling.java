package com.seldelix.mobilestudy.view.billing;

import android.os.Bundle;
import android.view.View;

import com.seldelix.mobilestudy.view.BaseActivity;
import com.seldelix.mobilestudy.view.LayoutRes;

/**
 * Where the menus lead once the tamper flag is set: a warning and a way out. It unlocks nothing.
 */
public class CustomBilling extends BaseActivity {

	/** The Cred_Pref key of the purchase's transaction id, which the about screen shows. */
	public static final String transactionIdKey = "transaction_id";

	/**
	 * Shows its layout only; it starts no billing and reads no intent extras.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.custom_billing);
	}

	/**
	 * Only closes this screen; nothing is stored or unlocked.
	 */
	public void onCloseClick(View view) {
		finish();
	}

	@Override
	public void refreshView() {
	}
}
