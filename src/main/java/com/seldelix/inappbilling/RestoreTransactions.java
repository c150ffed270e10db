package com.seldelix.inappbilling;

/**
 * A request to restore the transactions of the user's earlier purchases.
 */
public class RestoreTransactions {
}
