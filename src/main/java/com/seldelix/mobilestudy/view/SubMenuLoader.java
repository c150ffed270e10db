/*
 * Second-level menu that lists one module's entries and opens the chosen one in Instruction, or
 * opens it directly when the module has a single entry. onCreate starts MenuLoadTask on a
 * background thread behind a progress dialog; refreshView starts it again once when trial mode is
 * set. buildMenu sets up the list, grid, ticker and billing button and applies the same
 * list-or-grid rule as Main. Back navigation closes the app when Main skipped its own menu.
 */
package com.seldelix.mobilestudy.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.seldelix.ads.AdUtils;
import com.seldelix.config.Configuration;
import com.seldelix.config.SubMenu;
import com.seldelix.mobilestudy.model.StudyException;
import com.seldelix.mobilestudy.view.adapter.AppUtils;
import com.seldelix.mobilestudy.view.adapter.SubmenuGridAdapter;
import com.seldelix.mobilestudy.view.adapter.SubmenuListAdapter;
import com.seldelix.mobilestudy.view.analytics.ChartActivity;
import com.seldelix.mobilestudy.view.analytics.StatisticsHelper;
import com.seldelix.mobilestudy.view.billing.BillingHelper;
import com.seldelix.mobilestudy.view.billing.CustomBilling;
import com.seldelix.mobilestudy.view.billing.InappBillingButton;
import com.seldelix.mobilestudy.view.custom.ScrollTextView;
import com.seldelix.mobilestudy.view.facebook.FacebookView;
import com.seldelix.mobilestudy.view.instruction.Instruction;
import com.seldelix.mobilestudy.view.settings.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class SubMenuLoader extends CommonBase {

	private static final String tag = SubMenuLoader.class.getName();

	/**
	 * Replaced each time a background load starts, in onCreate or refreshView.
	 */
	static ProgressDialog loadingDialog = null;
	static Context context = null;
	public static int menuRequestCode = 14456;

	/**
	 * Starts as an empty list in onCreate. buildMenu, openMenuItem and onButtonClick all index
	 * into it.
	 */
	List<SubMenu> menuItems = null;

	ScrollTextView tickerView = null;

	SharedPreferences prefs = null;

	ListView subMenuList = null;
	private GridView subMenuGrid = null;
	private ToggleButton subMenuToggle = null;
	private Runnable loader;

	/**
	 * Static adapter that buildMenu attaches to the list; it is not assigned in this class.
	 */
	static SubmenuListAdapter subMenuAdapter;

	protected Runnable menuUpdater = new AdapterSetupTask(this);

	/**
	 * index is not used. The URL comes from the first "facebook" entry of the current module, with
	 * "" when the option is missing, and the view opens only with a network connection.
	 */
	final void openFacebook(int index) {

		Intent intent = new Intent(context, FacebookView.class);
		List<SubMenu> subMenuList = AppConfig.getEntriesOfType(AppConfig.getModuleId(), "facebook");
		SubMenu subMenu = subMenuList.get(0);
		intent.putExtra("FacebookUrl", subMenu.getString("FacebookUrl", ""));
		if(AdUtils.isNetworkConnected(getAppContext())) {
			startActivity(intent);
		}else{
			AppUtils.showToast(R.string.offline_message);
		}
	}
	/**
	 * Follows the same steps as Main.openInstruction, but also stores the entry's timer before
	 * Instruction starts.
	 */
	void openMenuItem(int index) {
		SubMenu subMenu = menuItems.get(index);
		Intent intent = new Intent(context, Instruction.class);
		AppConfig.setPaperId(subMenu.getId());
		AppConfig.setActiveConfig(subMenu);
		SubMenu menuClass = AppConfig.findConfig(AppConfig.getModuleId(),
				AppConfig.getPaperId());
		applyTimer(subMenu);
		intent.putExtra("SubMenuName", subMenu.getName());
		intent.putExtra("MenuClass", menuClass);					
		startActivity(intent);
	}
	
	/**
	 * The "Timer" option is stored for the paper, with an empty string when it is absent.
	 */
	private void applyTimer(SubMenu subMenu){
		AppConfig.setTimer(subMenu.getOptionalConfiguration()
				.getString("Timer", ""));
	}	

	private void showGridMenu() {
		subMenuList.setVisibility(View.GONE);
		subMenuGrid.setVisibility(View.VISIBLE);
	}

	private void showListMenu() {
		subMenuList.setVisibility(View.VISIBLE);
		subMenuGrid.setVisibility(View.GONE);
	}

	@Override
	public void refreshView() {
		// Trial mode restarts the background load with a new progress dialog and is then cleared,
		// so a single refresh triggers one reload.
		if (AppConfig.isTrialMode()) {
			Thread menuItemsLoader = new Thread(null, loader,
					"LoadMenuBackground");
			menuItemsLoader.start();
			loadingDialog = ProgressDialog.show(context, "Please wait...",
					"Loading data ...", true);
			AppConfig.setTrialMode(false);
		}

		if (tickerView != null) {
			if (AppConfig.resolveFlag(context,false)) {
				tickerView.setVisibility(View.VISIBLE);
			} else {
				tickerView.setVisibility(View.GONE);
			}
		}
	}	
	
	/**
	 * Needs menuItems loaded first. With zero items, openMenuItem(0) fails on the empty list. The
	 * heading comes from the "ConfigurationName" extra set by Main.openConfiguration.
	 */
	protected void buildMenu() {	
		if (menuItems.size() > 1) {
			setContentView(R.layout.submenu);
			subMenuList = (ListView) findViewById(R.id.listView_submenu);
			subMenuGrid = (GridView) findViewById(R.id.gridView_submenu);
			subMenuToggle = (ToggleButton) findViewById(R.id.toggle_button);
			ScrollTextView theTextView = (ScrollTextView) findViewById(R.id.subMenuSubjectText);
			String s = getIntent().getStringExtra("ConfigurationName");
			Spanned sp = Html.fromHtml(s);
			theTextView.setText(sp);
			theTextView.setTypeface(AppConfig.getTypeface());

			tickerView = (ScrollTextView) findViewById(R.id.menuTicker);

			Configuration configuration=null;
			try {
				if (AppConfig.resolveFlag(context, false)) {
					// Configurations are read again from the base directory and the ticker uses
					// the first one's "MenuTicker" option. A StudyException leaves the ticker
					// hidden and the menu is still built.
					configuration = (Configuration) AppConfig.loadConfigurations(AppConfig.getBaseDir()).get(0);
					Object tickerNode = configuration
							.getHead().getOptionalConfiguration()
							.getValue("MenuTicker");

					if (tickerNode != null) {
						tickerView.setVisibility(View.VISIBLE);
						tickerView.setText(Html.fromHtml(tickerNode.toString()));
						tickerView.setTypeface(AppConfig.getTypeface());
					}
				}
			} catch (StudyException e) {
				e.printStackTrace();
			}
			InappBillingButton inAppBillingLayout = (InappBillingButton) findViewById(R.id.inappBillingLayout);
			BillingHelper.updateButton(menuItems,inAppBillingLayout);
		
			subMenuList.setAdapter(subMenuAdapter);
			subMenuList.setOnItemClickListener(new MenuItemSelectListener(
					this));
			subMenuGrid.setAdapter(new SubmenuGridAdapter(this, menuItems));
			subMenuGrid.setOnItemClickListener(new MenuItemClickListener(this));
			// Same rule as Main: the list shows only if the toggle is unchecked and the
			// showGridMenu resource is false.
			if(!subMenuToggle.isChecked() && !getResources().getBoolean(R.bool.showGridMenu))				
				showListMenu();		
				else {
					showGridMenu();
					subMenuToggle.setChecked(true);
				}
		} else {
			openMenuItem(0);
		}
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Clears the selected row, as Main.onCreate does.
		AppConfig.setSelectedSubMenuRow(-1);
		// A module count of 1 or less means the main menu was skipped, so Main is cleared to the top
		// and told to close the app.
		if (AppConfig.getModuleCount() <= 1) {
			Intent intent = new Intent(this, Main.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("killApp", true);
			startActivity(intent);
		}
	}
	
	
	/**
	 * Reacts only to the analytics button. Its tag must hold the Integer row index. The paper,
	 * active config and timer are set as in openMenuItem, then ChartActivity opens only if at
	 * least one attempt is stored; otherwise a toast appears.
	 */
	public void onButtonClick(View view) {
	      if (view.getId() == R.id.analytics) {
	    	  
	    	  int index=(Integer)view.getTag();
	    	  SubMenu subMenu = menuItems.get(index);
	    	  AppConfig.setPaperId(subMenu.getId());
				AppConfig.setActiveConfig(subMenu);
				
				applyTimer(subMenu);
				
				if (StatisticsHelper.loadAttempts().size() > 0) {
					Intent intent = new Intent(context, ChartActivity.class);
					startActivity(intent);
				} else {
					Toast.makeText(BaseActivity.getAppContext(),
							R.string.no_test, Toast.LENGTH_LONG).show();
				}
	      }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = BaseActivity.getAppContext();
		prefs = getSharedPreferences("Cred_Pref", 0);
		// Same "Cred_Pref" check as Main.onCreate; when it redirects, no loading starts.
		if (prefs.getBoolean("user_tried_to_hack", false)) {
			Intent myIntent = new Intent(this, CustomBilling.class);
			myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent);
		} else {
			menuItems = new ArrayList<SubMenu>();
					
			loader = new MenuLoadTask(this);
			// Cleared before the first load so that a refreshView right after creation does not
			// start a second one.
			AppConfig.setTrialMode(false);
			Thread menuItemsLoader = new Thread(null, loader,
					"LoadMenuBackground");
			menuItemsLoader.start();
			loadingDialog = ProgressDialog.show(context, "Please wait...",
					"Loading data ...", true);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();

	}

	public void onToggleButtonClick(View view) {

		if (((ToggleButton) view).isChecked())
			showGridMenu();
		else
			showListMenu();
	}

}
