/*
 * Handles the agree button of Main's terms dialog. It writes "true" as the value of the
 * TC_AGREED_KEY row, which MainInitTask reads on later launches to skip the dialog, then shows the
 * main menu and closes the table.
 */
package com.seldelix.mobilestudy.view;

import android.content.ContentValues;
import android.content.DialogInterface;

import com.seldelix.mobilestudy.database.DbConstants;
import com.seldelix.mobilestudy.database.SystemPropertiesTable;

class TermsAgreeListener implements DialogInterface.OnClickListener {
	final Main mainActivity;
	TermsAgreeListener(Main mainActivityRef) {
		mainActivity = mainActivityRef;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		SystemPropertiesTable table = new SystemPropertiesTable(DbConstants.SYSTEM_PROPERTIES_TABLE);
		ContentValues value = new ContentValues();
		value.put(DbConstants.COLUMN_VALUE, "true");
		table.update(value, DbConstants.TC_AGREED_KEY, DbConstants.COLUMN_KEY);
		mainActivity.showMainMenu();
		table.close();
	}
}
