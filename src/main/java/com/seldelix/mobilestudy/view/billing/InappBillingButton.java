package com.seldelix.mobilestudy.view.billing;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * The buy button of the submenu and the end screen; BillingHelper shows it while a paper of the
 * module is locked and unpaid. It opens the purchase screen for its product id.
 */
public class InappBillingButton extends Button implements View.OnClickListener {

	private String productId;

	public InappBillingButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The button is its own click listener; setting another one replaces the purchase launch.
		setOnClickListener(this);
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(getContext(), InappBilling.class);
		// InappBilling reads this key; an unset product id is sent as null.
		intent.putExtra("productId", productId);
		getContext().startActivity(intent);
	}
}
