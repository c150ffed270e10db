/*
 * Activity with a three-item options menu that opens the help, settings and about screens. It also
 * re-installs the crash handler after the base setup.
 */
package com.seldelix.mobilestudy.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.seldelix.mobilestudy.view.error.CrashHandler;
import com.seldelix.mobilestudy.view.preference.SettingsActivity;

public class CommonBase extends BaseActivity{

	  /**
	   * Constant values, which lets them serve as case labels in onOptionsItemSelected. They must
	   * stay distinct so that each menu item maps to one screen.
	   */
	  private final int helpId = 1;
	  private final int settingsId = 2;
	  private final int aboutId = 3;

		 @Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		 }

		      
			
		 @Override	
		 /**
    	 * Method used to create the Options Menu
    	 */		
		 public boolean onCreateOptionsMenu(Menu menu) {
				// All three items go in group 0, ordered 1 to 3 to match their ids. Returning true
				// makes the menu display.
				super.onCreateOptionsMenu(menu);
				menu.add(0, helpId, 1, ResourceIds.help).setIcon(DrawableRes.ic_menu_help);
				menu.add(0, settingsId, 2, ResourceIds.settings_title).setIcon(DrawableRes.ic_menu_settings);
				menu.add(0,aboutId,3,ResourceIds.option_menuItem_aboutUs).setIcon(DrawableRes.ic_menu_aboutus);

		    	return true;
		 }
		   	     

		 
		 @Override	
		 /**
		       	 * Method used to manage the Options Menu item Behavior 
		       	 */		
		 public boolean onOptionsItemSelected(MenuItem item) {
		        super.onOptionsItemSelected(item);
		        
		        Intent i;
		        // Stays true for the three known ids. For example, id 2 starts SettingsActivity
		        // and returns true.
		        boolean itemSelected = true;
		        switch (item.getItemId()) {
		          case helpId:
		        	i = new Intent(this, Help.class);
		        	startActivity(i); 
		            break;
		          case settingsId:
		          	i = new Intent(this,SettingsActivity.class);
		          	startActivity(i);
		          	break;
		          case aboutId:
		           	i = new Intent(this,AboutUs.class);
		          	startActivity(i);
		           	break;
		          default:
		        	  itemSelected = false;
		          }
		        // Returns false for any other id, which reports the item as not handled here.
		        return itemSelected;
		 }

		
		@Override
		public void refreshView() {
			
		}

	   }
