package com.seldelix.mobilestudy.view;

import android.view.View;
import android.widget.AdapterView;

import org.apache.commons.lang.StringUtils;

/**
 * Plain click handler with the same routing as MenuItemSelectListener but without highlighting or
 * setting the selected row.
 */
class MenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {


	final SubMenuLoader loader;
	
	MenuItemClickListener(SubMenuLoader subMenuLoader){
		loader = subMenuLoader;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Entries whose file type is "facebook" open Facebook; every other type goes to
		// openMenuItem.
		if(StringUtils.equals(loader.menuItems.get(position).getFileType(), "facebook")){
			loader.openFacebook(position);
		}else{
			loader.openMenuItem(position);
		}
	}

}
