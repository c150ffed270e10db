package com.seldelix.inappbilling;

/**
 * The state of a product's purchase as the store reports it.
 */
public enum PurchaseState {
	/**
	 * The store's state text must equal one of these names.
	 */
	PURCHASED, CANCELED, REFUNDED
}
