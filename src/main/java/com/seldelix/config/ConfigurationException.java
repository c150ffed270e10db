package com.seldelix.config;

/**
 * Wraps the decryption, I/O and XML parsing failures raised while loading a configuration.
 */
@SuppressWarnings("serial")
public class ConfigurationException extends Exception {
	public ConfigurationException() {	}

	/**
	 * Indicates that a configuration exception occured.
	 * @param cause the Throwable cause
	 */
	public ConfigurationException(Throwable cause) {
		super(cause);
	}
}
