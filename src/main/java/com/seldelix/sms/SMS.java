package com.seldelix.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.seldelix.sms.model.Contact;
import com.seldelix.sms.model.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Compose screen: sends a message to a typed contact and/or to contacts chosen in SMSContactList.
 */
public class SMS extends Activity {
	
	private static final int PICK_CONTACT = 0;
	private final static String CLASS_NAME = SMS.class.getName();
	
	private Message contactBook = new Message();
	private String contactName = "";
	private String message = "";
	private Spinner contactSpinner = null;
	Context context = null;	
	
	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		setContentView(LayoutIds.sms_contacts);

		Intent myIntent = getIntent();

		// This local shadows the contactBook field, which stays a fresh Message.
		Message contactBook = (Message) myIntent
				.getSerializableExtra("seldelixMessageObj");
		if (contactBook != null) {
			// set contact details on this view
			TextView contactName = (TextView) findViewById(ViewIds.editTextContactName);
			contactName.setText(contactBook.getName());

			TextView messageText = (TextView) findViewById(ViewIds.editTextMessage);
			messageText.setText(contactBook.getMessage());

		}

		// run the contact loader on a later pass of the message loop
		Handler handler = new Handler();
		// Posting defers loading until after onCreate returns and the layout is set up.
		handler.post(new ContactLoader(this));
	}
	
	/**
	 * Rebuilt on every onResume so selections made on the contact list screen show up on return.
	 */
	private void populateContactSpinner() {

		contactSpinner = (Spinner) findViewById(ViewIds.contact_spinner);

		List spinnerArray = new ArrayList();

		// Selected contacts live in static state on Message, shared across activities.
		Iterator iterator = Message.getSelectedItems().iterator();
		while (iterator.hasNext()) {

			Contact c = (Contact) iterator.next();
			String entry = c.getName() + " - " + c.getNumber();
			spinnerArray.add(entry);

		}

		ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, spinnerArray);
		contactSpinner.setAdapter(spinnerArrayAdapter);
	}

	public void clearAllData(View v) {
		SmsHelper.clearCache();
		// TODO:  also need to clear  the Checkboxes  ??????
		
		List spinnerArray = new ArrayList();
		ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, spinnerArray);
		// Replaces the spinner with an empty adapter; relies on onResume having set contactSpinner
		// first.
		contactSpinner.setAdapter(spinnerArrayAdapter);
	}

	public void onCancel(View v) {
		finish();
	}

	public void onClickOfContact(View v) {
		Intent intent = new Intent(this, SMSContactList.class);
		startActivity(intent);
	}

	/**
	 * A typed contact and selected contacts are both handled, so one send can reach both groups.
	 */
	public void onSend(View v) {

		contactName = ((TextView) findViewById(ViewIds.editTextContactName))
				.getText().toString();
		message = ((TextView) findViewById(ViewIds.editTextMessage)).getText()
				.toString();

		if (!contactName.equals("")) {
			// user has entered a contact directly into the textbox
			Log.i("", contactName + " - " + message);
			SmsHelper.sendSms(this , contactName, message);
			// finish() does not return, so the selected-contacts branch below still runs.
			finish();
		}

		// items may also have been selected on the contacts screen
		if (Message.getSelectedItems().size() > 0) {
			SmsHelper.send(this, Message.getSelectedItems(), message);
			finish();
		}
		
		// A toast appears only when neither a name nor any selected contact exists.
		if(contactName.equals("") && Message.getSelectedItems().size() == 0)
			Toast.makeText(this, ResourceIds.noPhoneNumber,
					Toast.LENGTH_SHORT).show();
	}

	
	@Override
	protected void onDestroy()
	{		
		super.onDestroy();		
		// Clearing the cache here drops selections once this screen is gone.
		SmsHelper.clearCache();
		finish();
	}
	
	
	@Override
	protected void onResume()
	{
		super.onResume();

		populateContactSpinner();	
	}	
	
}
