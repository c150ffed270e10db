/*
 * Robolectric tests for the SMS compose screen and the contact picker list. The compose screen is
 * reached the way the app reaches it: Main is set up and the intent it starts is replayed. Static
 * state outlives a single test, so each test first clears it: the helper's contact cache, the
 * shared selection list in Message, and the last SMS recorded by the shadow SmsManager. Sending is
 * checked through that recorded SMS. Status reports are faked by broadcasting the saved intent of
 * each pending intent it got, with a chosen result code, and then running the main looper.
 */
package com.seldelix.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Contacts;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;
import org.robolectric.shadows.ShadowToast;

import com.seldelix.sms.model.Message;

import host.ContactsProvider;

@RunWith(RobolectricTestRunner.class)
public class SmsSenderTest {

	/**
	 * Provider that addContact writes into; the cursor test swaps it for a CursorKeeper so its
	 * rows land where the cursors are watched.
	 */
	private ContactsProvider contacts;

	/** The contacts provider, keeping each cursor it hands out. */
	public static class CursorKeeper extends ContactsProvider {
		/**
		 * Cursors in the order the queries were made, so a test can tell the people cursor from
		 * the phone cursors and check each one is closed after use.
		 */
		final List<Cursor> cursors = new ArrayList<Cursor>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// The real query runs first; only the cursor it returns is kept, never a copy.
			Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
			cursors.add(cursor);
			return cursor;
		}
	}

	@Before
	public void setUp() throws Exception {
		// Registered under the "contacts" authority, so the app's contact queries on that
		// authority reach this provider.
		contacts = Robolectric.setupContentProvider(ContactsProvider.class, "contacts");
		// The static cache is nulled by reflection so contacts loaded by an earlier test are not
		// served again to this one.
		Field cache = SmsHelper.class.getDeclaredField("cache");
		cache.setAccessible(true);
		cache.set(null, null);
		// The selection list is static and shared between activities, so picks from one test would
		// otherwise carry into the next.
		Message.getSelectedItems().clear();
		// Without this, harmlessMistakes could see an SMS sent by an earlier test instead of null.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
	}

	private ActivityController<SMS> launch() throws Exception {
		// Main starts the compose screen itself; its started intent is reused so the compose
		// screen gets the same extras it gets in the app.
		Activity main = Robolectric.buildActivity(com.seldelix.sms.main.Main.class).setup().get();
		Intent intent = shadowOf(main).getNextStartedActivity();
		ActivityController<SMS> sms = Robolectric.buildActivity(SMS.class, intent).setup();
		// Runs work posted to the main looper during setup before any test reads the views.
		shadowOf(Looper.getMainLooper()).idle();
		return sms;
	}

	private SMS startCompose() throws Exception {
		return launch().get();
	}

	private void addContact(String name, String... numbers) {
		ContentValues person = new ContentValues();
		person.put(Contacts.People.DISPLAY_NAME, name);
		// The new person's row id is the last path segment of the returned uri and becomes the
		// PERSON_ID of each phone row.
		String id = contacts.insert(Contacts.People.CONTENT_URI, person).getLastPathSegment();
		for (String number : numbers) {
			ContentValues phone = new ContentValues();
			phone.put(Contacts.Phones.PERSON_ID, id);
			// Every number is stored as mobile, which is why the spinner rows read "MOBILE".
			phone.put(Contacts.Phones.TYPE, Contacts.Phones.TYPE_MOBILE);
			phone.put(Contacts.Phones.NUMBER, number);
			contacts.insert(Contacts.Phones.CONTENT_URI, phone);
		}
	}

	private static TextSmsParams lastSms() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	private static void report(PendingIntent pending, int code) {
		// The code is passed as the broadcast's initial result code, so a receiver reading
		// getResultCode() sees it as if the radio reported it; the idle then delivers it and shows
		// any toast.
		RuntimeEnvironment.getApplication().sendOrderedBroadcast(shadowOf(pending).getSavedIntent(), null, null, null, code, null, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void startShowsTheSampleMessage() throws Exception {
		SMS sms = startCompose();
		assertEquals("5550000000", ((TextView) sms.findViewById(ViewIds.editTextContactName)).getText().toString());
		assertEquals("test message", ((TextView) sms.findViewById(ViewIds.editTextMessage)).getText().toString());
	}

	@Test
	public void sendToTypedNumberReportsSentAndDelivered() throws Exception {
		SMS sms = startCompose();
		// Count taken before sending; once both reports arrive it must be back to this number, so
		// the receivers registered for the message go away after firing.
		int receivers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
		sms.onSend(null);
		TextSmsParams params = lastSms();
		assertEquals("5550000000", params.getDestinationAddress());
		assertEquals("test message", params.getText());
		assertTrue(sms.isFinishing());

		report(params.getSentIntent(), Activity.RESULT_OK);
		assertEquals(text(ResourceIds.sms_sent), toast());
		assertTrue(SmsHelper.smsSent);
		report(params.getDeliveryIntent(), Activity.RESULT_OK);
		assertEquals(text(ResourceIds.sms_delivered), toast());
		assertTrue(SmsHelper.smsDelivered);
		assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
	}

	@Test
	public void eachFailureCodeShowsItsOwnToast() throws Exception {
		// Each row pairs a send result code with the string resource its toast must show.
		int[][] sent = { { SmsManager.RESULT_ERROR_GENERIC_FAILURE, ResourceIds.generic_failure },
				{ SmsManager.RESULT_ERROR_NO_SERVICE, ResourceIds.no_service },
				{ SmsManager.RESULT_ERROR_NULL_PDU, ResourceIds.null_pdu },
				{ SmsManager.RESULT_ERROR_RADIO_OFF, ResourceIds.radio_off } };
		for (int[] pair : sent) {
			// a message reports its sending once, so each code comes on its own message
			startCompose().onSend(null);
			report(lastSms().getSentIntent(), pair[0]);
			assertEquals(text(pair[1]), toast());
		}
		// After four failed sends the sent flag stays false.
		assertFalse(SmsHelper.smsSent);
		// Only the last message's delivery is reported, with RESULT_CANCELED, which must read as
		// not delivered.
		report(lastSms().getDeliveryIntent(), Activity.RESULT_CANCELED);
		assertEquals(text(ResourceIds.sms_not_delivered), toast());
		assertFalse(SmsHelper.smsDelivered);
	}

	@Test
	public void pickedContactsAreListedAndEachGetsTheMessage() throws Exception {
		// Bob has two numbers and Ann one, so the list holds three phone rows.
		addContact("Bob", "111", "222");
		addContact("Ann", "333");
		ActivityController<SMS> controller = launch();
		SMS sms = controller.get();
		sms.onClickOfContact(null);
		Intent pick = shadowOf(sms).getNextStartedActivity();
		SMSContactList list = Robolectric.buildActivity(SMSContactList.class, pick).setup().get();
		ListView rows = (ListView) list.findViewById(ViewIds.listView);
		assertEquals(3, rows.getAdapter().getCount());
		// Ann's number is in the first row. The checkbox ids follow the row position from 1, so
		// ids 1 and 3 tick the first and third rows.
		assertEquals("333", ((TextView) rows.getChildAt(0).findViewById(ViewIds.sms_contact_bottomtext)).getText().toString());
		((CheckBox) rows.getChildAt(0).findViewById(1)).setChecked(true);
		((CheckBox) rows.getChildAt(2).findViewById(3)).setChecked(true);
		list.onContactsSelected(null);
		assertTrue(list.isFinishing());

		// Pausing and resuming the compose screen makes it show the picks made in the list.
		SMS compose = controller.pause().resume().get();
		((TextView) compose.findViewById(ViewIds.editTextContactName)).setText("");
		Spinner spinner = (Spinner) compose.findViewById(ViewIds.contact_spinner);
		assertEquals(2, spinner.getAdapter().getCount());
		assertEquals("Ann - MOBILE - 333", spinner.getAdapter().getItem(0));
		assertEquals("Bob - MOBILE - 222", spinner.getAdapter().getItem(1));

		int receivers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
		((TextView) compose.findViewById(ViewIds.editTextMessage)).setText("hello");
		compose.onSend(null);
		// Two recipients, each with a sent and a delivered receiver, give four new receivers.
		assertEquals(receivers + 4, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
		// The last SMS goes to 222, the spinner's second entry, so sending follows the spinner
		// order.
		assertEquals("222", lastSms().getDestinationAddress());
		assertEquals("hello", lastSms().getText());
	}

	@Test
	public void reusedContactRowShowsItsOwnContactAndSelection() throws Exception {
		addContact("Bob", "111", "222");
		addContact("Ann", "333");
		SMSContactList list = Robolectric.buildActivity(SMSContactList.class).setup().get();
		ListView rows = (ListView) list.findViewById(ViewIds.listView);
		// With no view to reuse, the adapter builds a fresh row; that row is then handed back as
		// the view to reuse for position 1.
		View row = rows.getAdapter().getView(0, null, rows);
		((CheckBox) row.findViewById(1)).setChecked(true);
		View reused = rows.getAdapter().getView(1, row, rows);
		assertEquals("111", ((TextView) reused.findViewById(ViewIds.sms_contact_bottomtext)).getText().toString());
		// The reused row must show position 1's number and checkbox id, with position 0's tick not
		// carried over.
		CheckBox box = (CheckBox) reused.findViewById(2);
		assertFalse(box.isChecked());
		box.setChecked(true);
		// Ticking the reused row adds to the selection rather than replacing position 0's pick.
		assertEquals(2, Message.getSelectedItems().size());
	}

	@Test
	public void loadingContactsClosesEachPhoneCursor() throws Exception {
		// Registering under the same authority puts this keeper in place of the provider made in
		// setUp.
		CursorKeeper keeper = Robolectric.setupContentProvider(CursorKeeper.class, "contacts");
		contacts = keeper;
		addContact("Bob", "111", "222");
		addContact("Ann", "333");
		assertEquals(3, SmsHelper.loadContacts(RuntimeEnvironment.getApplication()).getPhones().size());
		assertEquals(3, keeper.cursors.size());
		// the people cursor comes first, then one phone cursor per person
		for (Cursor phones : keeper.cursors.subList(1, 3))
			assertTrue(phones.isClosed());
	}

	@Test
	public void harmlessMistakes() throws Exception {
		// Built without Main's intent, so no number is filled in and sending must do nothing but
		// toast.
		SMS sms = Robolectric.buildActivity(SMS.class).setup().get();
		sms.onSend(null);
		assertNull(lastSms());
		assertEquals(text(ResourceIds.noPhoneNumber), toast());

		// With no contacts stored, the list shows a toast and finishes at once.
		SMSContactList empty = Robolectric.buildActivity(SMSContactList.class).setup().get();
		assertEquals(text(ResourceIds.noContactDetails), toast());
		assertTrue(empty.isFinishing());

		// An empty contact is added so clearAllData has a selection to clear.
		Message.getSelectedItems().add(new com.seldelix.sms.model.Contact());
		sms.clearAllData(null);
		assertEquals(0, ((Spinner) sms.findViewById(ViewIds.contact_spinner)).getAdapter().getCount());
		assertTrue(Message.getSelectedItems().isEmpty());
		sms.onCancel(null);
		assertTrue(sms.isFinishing());
	}
}
