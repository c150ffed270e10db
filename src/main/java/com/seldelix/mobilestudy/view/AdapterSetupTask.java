package com.seldelix.mobilestudy.view;

import com.seldelix.mobilestudy.view.adapter.SubmenuListAdapter;

/**
 * Runs on the UI thread once the menu entries are loaded, since it touches views and the dialog.
 */
class AdapterSetupTask implements Runnable{

	final SubMenuLoader loader;


	AdapterSetupTask(SubMenuLoader subMenuLoader){
		loader = subMenuLoader;
	}

	@Override
	public void run() {
		// Bind the loaded entries to the list adapter, close the loading dialog and build the menu
		SubMenuLoader.subMenuAdapter = new SubmenuListAdapter(SubMenuLoader.context,
				LayoutRes.submenu_row, loader.menuItems);

		// Dismiss only after the adapter exists so buildMenu never sees a missing adapter while
		// the dialog is gone.
		SubMenuLoader.loadingDialog.dismiss();

		loader.buildMenu();

	}

}
