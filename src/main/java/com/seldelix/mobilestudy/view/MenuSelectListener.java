package com.seldelix.mobilestudy.view;

import android.view.View;
import android.widget.AdapterView;

import com.seldelix.mobilestudy.view.settings.AppConfig;

/**
 * Click handler for a menu list that also stores the clicked position as the selected row
 * before selecting the item.
 */
class MenuSelectListener implements AdapterView.OnItemClickListener 
{	
	final Main activity;

	MenuSelectListener(Main mainActivity)
	{
		this.activity = mainActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> a, View v, int pos, long id) 
	{
		// Highlight the clicked entry and reset the background of all others
		for(int i=0;i<activity.listView.getChildCount();i++) 
		{
			// Children are compared by identity with the clicked view, so only the visible rows
			// are restyled; recycled rows keep whatever background they had.
			if(!activity.listView.getChildAt(i).equals(v)) 
			{
				activity.listView.getChildAt(i).setBackgroundResource(DrawableRes.ms_menu_bg);
			} 
			else 
			{
				// The list position is stored as the selected row, which MenuListAdapter highlights.
				AppConfig.setSelectedMenuRow(pos);
				v.setBackgroundResource(DrawableRes.ms_menu_bg_sel);
			}
		}
		// Runs after the highlight loop, so the menu already shows the new selection when the
		// activity reacts.
		activity.openConfiguration(pos);
	}
}
