/*
 * Lists the contacts from SmsHelper.getContacts in a ListView through ContactAdapter. The
 * SmsHelper cache is cleared on create and on cancel. With no contacts, the activity shows a toast
 * and finishes.
 */
package com.seldelix.sms;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.seldelix.sms.model.Message;
import com.seldelix.sms.ui.ContactAdapter;

/**
 * Lists phone contacts for selection; selected entries are read back by SMS through Message.
 */
public class SMSContactList extends Activity {
	private ContactAdapter adapter = null;
	
	public void onCancel(View v) {
		SmsHelper.clearCache();
		finish();
	}

	/**
	 * Unlike onCancel, returns without clearing the SmsHelper cache.
	 */
	public void onContactsSelected(View v) {
		finish();
	}

	@Override

	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.sms_contact_list);
		
		// Cleared before loading, so each opening starts from an empty cache.
		SmsHelper.clearCache();

		// initialise listView and load data
		Message book = SmsHelper.getContacts(this);
		adapter = new ContactAdapter(SMSContactList.this, LayoutIds.sms_contact_row, book.getPhones());

		if (adapter.getCount() <= 0) {
			Toast.makeText(this, ResourceIds.noContactDetails, Toast.LENGTH_SHORT).show();
			// finish does not end this method, so the list below still gets its adapter.
			finish();
		}

		final ListView lv = (ListView) SMSContactList.this.findViewById(ViewIds.listView);
		lv.setAdapter(adapter);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
