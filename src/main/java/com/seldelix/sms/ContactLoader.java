package com.seldelix.sms;

/**
 * Loads contacts later on the main thread and fills SmsHelper's cache. The result is not handed
 * back.
 */
class ContactLoader implements Runnable {
	final SMS sms;

	ContactLoader(SMS sms) {
		this.sms = sms;
	}

	public void run() {
		SmsHelper.getContacts(sms.context);
	}
}
