package com.seldelix.inappbilling.exception;

/**
 * Thrown when an in-app billing exception occurs.
 * 
 */
public class BillingException extends Exception
{
	/**
	 * Default constructor.
	 */
	public BillingException()
	{
		super();
	}

	/**
	 * Carries only a message; no constructor takes a cause.
	 */
	public BillingException(String message)
	{
		super(message);
	}
}
