package com.seldelix.inappbilling;

/**
 * The store's answer to a request.
 */
public enum ResponseCode {
	/**
	 * BillingService maps the store's code text onto these names.
	 */
	RESULT_OK, RESULT_USER_CANCELED, RESULT_ERROR
}
