package com.seldelix.sms;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts;
import android.provider.Contacts.PeopleColumns;
import android.provider.Contacts.Phones;
import android.telephony.SmsManager;
import android.util.Log;

import com.seldelix.sms.model.Contact;
import com.seldelix.sms.model.Message;

import java.util.Iterator;
import java.util.List;

/**
 * Reads phone contacts into a shared, process-wide cache and sends text messages.
 */
public class SmsHelper {

	private static final String TAG = SmsHelper.class.getName();

	/**
	 * Filled on the first getContacts call and reused afterwards. clearCache does not reset it.
	 */
	private static Message cache = null;

	/**
	 * Reset before each send and set only by the receivers on success. With several sends in a
	 * row, they report on whichever broadcast arrived last.
	 */
	public static boolean smsSent = false;
	public static boolean smsDelivered = false;

	/** Counts sends, so that sends within the same millisecond still get their own actions. */
	private static int sendCount = 0;

	/**
	 * Only the first call touches the contact provider. Later calls return the same Message, even
	 * if contacts have changed since.
	 */
	public static Message getContacts(final Context context) {

		if (cache == null) {
			// Read from database, set cache
			cache = loadContacts(context);
			return cache;
		} else {
			return cache;
		}

	}

	/**
	 * Builds one Contact per phone number, not per person. A person with two numbers gives two
	 * entries, e.g. "Ann - HOME" and "Ann - MOBILE".
	 */
	public static Message loadContacts(final Context context) {
		final Cursor cursor = queryContacts(context);
		final Message bundle = new Message();
		final ContentResolver cr = context.getContentResolver();
		// Local ids start at 1 and count phone entries across all people. They are not the
		// provider's person ids.
		int contactId = 0;
		while (cursor.moveToNext()) {

			final int idColumnIndex = cursor.getColumnIndexOrThrow(Contacts.People._ID);
			final String personId = cursor.getString(idColumnIndex);
			final int nameColumnIndex = cursor.getColumnIndexOrThrow(PeopleColumns.DISPLAY_NAME);
			final String name = cursor.getString(nameColumnIndex);
			// Matches the phone rows belonging to the current person by that person's provider
			// _ID.
			final Cursor phonesCursor = cr.query(Phones.CONTENT_URI, null, Phones.PERSON_ID + " = ?", new String[] { personId },
					null);

			while (phonesCursor.moveToNext()) {

				Contact contact = new Contact();
				contact.setName(name + " - " + phoneTypeLabel(phonesCursor.getInt(phonesCursor.getColumnIndex(Phones.TYPE))));
				contact.setNumber(phonesCursor.getString(phonesCursor.getColumnIndex(Phones.NUMBER)));
				contact.setContactId(++contactId);
				bundle.getPhones().add(contact);

			}
			phonesCursor.close();

		}
		cursor.close();

		return bundle;
	}

	/**
	 * Any type not listed below, including unknown values, is labelled "OTHER".
	 */
	private static String phoneTypeLabel(final int type) {

		String label = "OTHER";

		switch (type) {
		case Phones.TYPE_CUSTOM:
			label = "CUSTOM";
			break;

		case Phones.TYPE_HOME:
			label = "HOME";
			break;

		case Phones.TYPE_MOBILE:
			label = "MOBILE";
			break;

		case Phones.TYPE_WORK:
			label = "WORK";
			break;

		case Phones.TYPE_FAX_WORK:
			label = "FAX-WORK";
			break;

		case Phones.TYPE_FAX_HOME:
			label = "FAX-HOME";
			break;

		case Phones.TYPE_PAGER:
			label = "PAGER";
			break;
		}

		return label;
	}

	public static void clearCache() {
		// Empties only the selected items. The contact cache stays as it is.
		Message.getSelectedItems().clear();
	}

	/**
	 * Argument order differs from sendMessage, which takes the body before the number.
	 */
	public static void sendSms(final Context context, final String number, final String body) {

		SmsHelper.sendMessage(context, body, number);

	}

	public static Cursor queryContacts(Context context) {

		// Run query
		Uri uri = Contacts.People.CONTENT_URI;
		String[] projection = new String[] { Contacts.People._ID, Contacts.People.DISPLAY_NAME };

		// Get the base URI for All contacts list
		// Return the query results in name order

		return context.getContentResolver().query(uri, projection, null, null,
				Contacts.PeopleColumns.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
	}

	private static void sendMessage(Context context, String body, String number) {
		SmsManager sms = SmsManager.getDefault();

		// The time and count suffix gives each send its own action string, so each receiver
		// registered here matches only its own message's broadcasts.
		String SENT = "SMS_SENT" + System.currentTimeMillis() + "." + (++sendCount);
		String DELIVERED = "SMS_DELIVERED" + System.currentTimeMillis() + "." + sendCount;
		
		int sendRequestCode = (int)System.currentTimeMillis()+1;
		int deliveryRequestCode = (int)System.currentTimeMillis()+2;

		smsSent = false;
		smsDelivered = false;

		// The sent and delivered broadcasts report the outcome asynchronously, through
		// SentReceiver and DeliveryReceiver, which unregister themselves once they have reported.
		PendingIntent sentPI = PendingIntent.getBroadcast(context, 0, new Intent(SENT), 0);

		PendingIntent deliveredPI = PendingIntent.getBroadcast(context, 0, new Intent(DELIVERED), 0);

		// ---when the SMS has been sent---
		BroadcastReceiver sentreceiver = new SentReceiver();
		// Receivers are registered before sendTextMessage so that no early result is missed, on the
		// application so that they outlive the compose screen, which finishes after sending.
		context.getApplicationContext().registerReceiver(sentreceiver, new IntentFilter(SENT));
		// ---when the SMS has been delivered---
		BroadcastReceiver deliveryreceiver = new DeliveryReceiver();
		context.getApplicationContext().registerReceiver(deliveryreceiver, new IntentFilter(DELIVERED));

		sms.sendTextMessage(number, null, body, sentPI, deliveredPI);

		Log.i("SMS HELPER", " SMS SENT");

	}

	/**
	 * Sends the same body to each contact in list order, one message per entry. An empty list
	 * sends nothing.
	 */
	public static void send(Context context, List contacts, String body) {
		Iterator it = contacts.iterator();
		while (it.hasNext()) {
			Contact contact = (Contact) it.next();
			sendMessage(context, body, contact.getNumber());
		}
	}
}
