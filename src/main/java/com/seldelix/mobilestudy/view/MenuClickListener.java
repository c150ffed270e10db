/*
 * Forwards each clicked list position straight to the activity's openConfiguration, without the
 * row highlighting that MenuSelectListener does.
 */
package com.seldelix.mobilestudy.view;

import android.view.View;
import android.widget.AdapterView;

class MenuClickListener implements AdapterView.OnItemClickListener 
{	
	final Main activity;
	MenuClickListener(Main mainActivity)
	{
		this.activity = mainActivity;
	}
	@Override
	public void onItemClick(AdapterView<?> a, View v, int pos, long id) 
	{
		activity.openConfiguration(pos);
	} 
}
