package host;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app store's billing service, which the host provides and BillingService talks
 * to. Billing is supported, and every purchase request answers unpaid: the store reports an error
 * and the purchase does not complete. Only a test's own call (setBillingSupported,
 * reportPurchaseState) reports billing unsupported, or a product purchased or refunded.
 */
public class AppStoreBilling {

	/** What the store calls back with its answers. */
	public interface Client {
		void onBillingSupported(boolean supported);

		void onPurchaseRequestAnswered(String productId, String responseCode);

		void onRestoreAnswered(String responseCode);

		void onPurchaseStateChanged(String productId, String purchaseState, long purchaseTime);
	}

	private static boolean billingSupported = true;
	private static Client boundClient;
	/** The last state reported for each product, replayed by a restore of transactions. */
	private static final Map<String, String> transactions = new LinkedHashMap<String, String>();

	public static synchronized void bind(Client client) {
		boundClient = client;
	}

	public static synchronized void unbind(Client client) {
		if (boundClient == client)
			boundClient = null;
	}

	public static void checkBillingSupported(Client client) {
		client.onBillingSupported(billingSupported);
	}

	public static void requestPurchase(Client client, String productId) {
		client.onPurchaseRequestAnswered(productId, "RESULT_ERROR");
	}

	public static void restoreTransactions(Client client) {
		client.onRestoreAnswered("RESULT_OK");
		for (Map.Entry<String, String> transaction : transactions.entrySet())
			client.onPurchaseStateChanged(transaction.getKey(), transaction.getValue(), System.currentTimeMillis());
	}

	/** A test's call: whether the store supports billing. */
	public static void setBillingSupported(boolean supported) {
		billingSupported = supported;
	}

	/** A test's call: the store reports a product's state (PURCHASED, CANCELED or REFUNDED). */
	public static synchronized void reportPurchaseState(String productId, String purchaseState) {
		transactions.put(productId, purchaseState);
		if (boundClient != null)
			boundClient.onPurchaseStateChanged(productId, purchaseState, System.currentTimeMillis());
	}
}
