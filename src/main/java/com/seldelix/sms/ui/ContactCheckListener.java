/*
 * Keeps Message's class-wide selection list in step with one contact's check box. Checking the box
 * adds the contact, and unchecking removes it.
 */
package com.seldelix.sms.ui;

import android.widget.CompoundButton;

import com.seldelix.sms.model.Contact;
import com.seldelix.sms.model.Message;

class ContactCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final Contact contact;
	final ContactAdapter adapter ;

	ContactCheckListener(ContactAdapter adapter, Contact contact) {
		this.adapter = adapter ;
		this.contact = contact;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			Message.getSelectedItems().add(contact);
		} else if (Message.getSelectedItems().contains(contact)) {
			Message.getSelectedItems().remove(contact);
		}
	}
}
