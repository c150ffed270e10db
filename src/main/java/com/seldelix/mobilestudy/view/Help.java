/*
 * Help screen that loads an HTML help text from the app assets and shows it with the app's font
 * and size.
 */
package com.seldelix.mobilestudy.view;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.seldelix.mobilestudy.view.settings.AppConfig;

import org.apache.commons.io.IOUtils;

/**
 * Activity representing the help section
 * 
 */
public class Help extends BaseActivity {

	@Override
	public void refreshView() {

	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
				this.setTitle(ResourceIds.help);
				setContentView(LayoutRes.help);
				TextView helpText = (TextView) findViewById(IdRes.helpContent_text);
				// Reads the whole asset into memory and decodes it with the platform default
				// charset before parsing it as HTML.
				String helpFileStr = new String(IOUtils.toByteArray(getResources().getAssets().open("www/custom/Help.txt")));
				//load/show files
				if(helpFileStr != null){
					helpText.setText(Html.fromHtml(helpFileStr));
					helpText.setTypeface(AppConfig.getTypeface());
					helpText.setTextSize(AppConfig.getQuestionFontSize());
				}
		}catch(Exception e){
			// A missing asset or any other failure is only printed, so the screen opens without
			// its help text.
			e.printStackTrace();
		}
	}
		
	
}
