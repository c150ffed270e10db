/*
 * Fills the loader's menu items from the current module's configuration, then hands the loader's
 * menuUpdater to the UI thread to show them.
 */
package com.seldelix.mobilestudy.view;

import com.seldelix.mobilestudy.view.settings.AppConfig;

class MenuLoadTask implements Runnable{

	final SubMenuLoader loader;

	MenuLoadTask(SubMenuLoader subMenuLoader){
		loader = subMenuLoader;
	}

	@Override
	public void run() {

		// Collect the "qp" and "facebook" entries of the current module
		loader.menuItems=AppConfig.getEntriesOfType(AppConfig.getModuleId(), "qp");
		// addAll appends, so "facebook" entries follow all "qp" entries, and
		// MenuItemSelectListener stores the clicked position as the selected row, which relies on
		// this order.
		loader.menuItems.addAll(AppConfig.getEntriesOfType(AppConfig.getModuleId(), "facebook"));

		// This runs only after both lists are merged, so the UI-side task works on the complete
		// list.
		loader.runOnUiThread(loader.menuUpdater);

	}

}
