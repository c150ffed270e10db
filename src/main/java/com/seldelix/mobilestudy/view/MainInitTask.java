/*
 * Runs on the UI thread after MainDataLoader finishes. It first checks background purchases, then
 * builds the shared menuAdapter over the loaded configurations. Next it reads TC_AGREED_KEY from
 * the system properties table: "true" shows the main menu, and anything else, including a missing
 * row, shows the terms dialog. The table is null in finally only when adapter creation throws.
 */
package com.seldelix.mobilestudy.view;

import com.seldelix.mobilestudy.database.DbConstants;
import com.seldelix.mobilestudy.database.SystemPropertiesTable;
import com.seldelix.mobilestudy.view.adapter.MenuListAdapter;

class MainInitTask implements Runnable {
	final Main mainActivity;
	MainInitTask(Main mainActivityRef) {
		mainActivity = mainActivityRef;
	}

	public void run() {
			mainActivity.checkBackgroundPurchases();
			SystemPropertiesTable table=null;
				try{
					Main.menuAdapter = new MenuListAdapter(Main.context, R.layout.mainmenu_row, Main.configurations);
					table = new SystemPropertiesTable(DbConstants.SYSTEM_PROPERTIES_TABLE);
					String licenseKey = table.getValue(DbConstants.LICENSE_KEY);
					boolean licenseFlag = Boolean.parseBoolean(licenseKey);
					mainActivity.termsAccepted = Boolean.parseBoolean(table.getValue(DbConstants.TC_AGREED_KEY));
					if(mainActivity.termsAccepted)
					mainActivity.showMainMenu();
					else {
											mainActivity.showTermsDialog();
					}
				}catch(Exception e){
					e.printStackTrace();
				}finally{
					if (table != null)
					table.close();
				}
	}
}
