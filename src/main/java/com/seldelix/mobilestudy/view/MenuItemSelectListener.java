package com.seldelix.mobilestudy.view;

import android.view.View;
import android.widget.AdapterView;

import com.seldelix.mobilestudy.view.settings.AppConfig;

import org.apache.commons.lang.StringUtils;

/**
 * Row click handler that also records the chosen position as the selected row before opening the
 * entry.
 */
class MenuItemSelectListener implements android.widget.AdapterView.OnItemClickListener {

	final SubMenuLoader loader;

	MenuItemSelectListener(SubMenuLoader subMenuLoader){
		loader = subMenuLoader;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Highlight the selected row and reset the background of all others
		for(int i=0;i<loader.subMenuList.getChildCount();i++){
			if(!loader.subMenuList.getChildAt(i).equals(view))
				loader.subMenuList.getChildAt(i).setBackgroundResource(DrawableRes.ms_menu_bg);
			else{
				// The click position becomes the selected row, so it depends on the menu order
				// built in MenuLoadTask.
				AppConfig.setSelectedSubMenuRow(position);
				view.setBackgroundResource(DrawableRes.ms_menu_bg_sel);
			}
		}
		// Position indexes menuItems directly, which assumes the list view shows menuItems in the
		// same order.
		if(StringUtils.equals(loader.menuItems.get(position).getFileType(), "facebook")){
			loader.openFacebook(position);
		}else{
			loader.openMenuItem(position);
		}
	}

}
