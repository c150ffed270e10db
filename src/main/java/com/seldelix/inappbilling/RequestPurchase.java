package com.seldelix.inappbilling;

/**
 * A purchase request for one product.
 */
public class RequestPurchase {
	/**
	 * Built from the store's answer, so it carries only the product id.
	 */
	public final String productId;

	public RequestPurchase(String productId) {
		this.productId = productId;
	}
}
