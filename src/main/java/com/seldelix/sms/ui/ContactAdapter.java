package com.seldelix.sms.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seldelix.sms.ViewIds;
import com.seldelix.sms.model.Contact;
import com.seldelix.sms.model.Message;

import java.util.List;

/**
 * Array adapter for Contact rows, each with two text lines and a check box that feeds the shared
 * selection list in Message.
 */
public class ContactAdapter extends ArrayAdapter {

	// declare objects

	private Context context = null;
	private int resourceId = 0;
	private List items = null;

	public ContactAdapter(Context context, int textViewResourceId, List objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.resourceId = textViewResourceId;
		// The adapter reads rows from this same list, so items here must all be Contact instances.
		this.items = objects;
	}

	/** {@inheritDoc} */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {

			// A recycled row is reused as is; only a fresh row is inflated from resourceId.
			if (convertView == null) {
				LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = layoutInflater.inflate(resourceId, null);
				convertView.setTag(convertView.findViewById(ViewIds.sms_contact_checkBox));
			}

			// get item at position
			Contact item = (Contact) items.get(position);

			if (item != null) {
				// get views
				TextView topTextView = (TextView) convertView.findViewById(ViewIds.sms_contact_toptext);
				TextView bottomTextView = (TextView) convertView.findViewById(ViewIds.sms_contact_bottomtext);
				CheckBox checkBox = (CheckBox) convertView.getTag();
				Log.i("abc---------------------************", item.getContactId()+"");
				// The check box id is replaced by the contact id, so a reused row finds its check box
				// through the row's tag, not by its layout id.
				checkBox.setId(item.getContactId());
				// The old listener is dropped before the box shows this contact's selection, and a new
				// one is set, so a recycled row reports changes against this row's contact.
				checkBox.setOnCheckedChangeListener(null);
				checkBox.setChecked(Message.getSelectedItems().contains(item));
				checkBox.setOnCheckedChangeListener(new ContactCheckListener(this, item));
				topTextView.setText(item.getName()+"- "+checkBox.getId());
				bottomTextView.setText(item.getNumber());
			}
		}
		catch (NullPointerException e) {
			// if getting details fails
			e.printStackTrace();
		}
		catch (Exception e) {
			// if getting details fails
			e.printStackTrace();
		}
		// On any exception the row may be returned half filled, or null if inflation failed.
		return convertView;
	}

} /* end class ContactAdapter */
