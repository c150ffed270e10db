/*
 * Question screen that chooses, for each item, between a WebView-based layout and a native Android
 * layout. Flagged, locked or hidden items go to WebLayout and the template view; all other items
 * go to AndroidLayout and the plain layout. The content, direction and advertisement HTML
 * templates are read from assets into ReviewLayoutHelper's static fields until templatesLoaded is
 * set. The remaining factory methods each inflate one fixed layout for direction, passage,
 * advertisement and end pages.
 */
package com.seldelix.mobilestudy.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.seldelix.mobilestudy.model.item.Item;
import com.seldelix.mobilestudy.model.item.QuestionSet;
import com.seldelix.mobilestudy.view.layout.AndroidLayout;
import com.seldelix.mobilestudy.view.layout.ReviewLayoutHelper;
import com.seldelix.mobilestudy.view.layout.MobileStudy;
import com.seldelix.mobilestudy.view.settings.ScreenSettings;
import com.seldelix.mobilestudy.view.webview.WebLayout;

import org.apache.commons.io.IOUtils;

public class WebAndroidLayout extends MobileStudy{
    private static final String tag = WebAndroidLayout.class.getName();  
    QuestionSet layoutHelper = null;
    LayoutInflater layoutInflater = null;

    private boolean templatesLoaded = false;
    	
	/**
	 * If loading a template or building the layout throws, the stack trace is printed and the
	 * layout passed in is returned unchanged.
	 */
	@Override
	public LinearLayout createQuestionLayout(LinearLayout layout, Item source, final int index) {
		    try {
		    	// templatesLoaded is set at the end of onCreate, after MobileStudy's onCreate has
		    	// built the first page with this load; later pages reuse the templates.
		    	if(!templatesLoaded) {
		    	// Each template is read fully as bytes and decoded with the platform default
		    	// charset.
		    	ReviewLayoutHelper.contentHtml = new String(IOUtils.toByteArray(getResources().getAssets().open("www/custom/Template.html")));
	    	    ReviewLayoutHelper.directionHtml = new String(IOUtils.toByteArray(context.getResources().getAssets().open("www/custom/Direction.html")));
	    	    ReviewLayoutHelper.advertisementHtml = new String(IOUtils.toByteArray(context.getResources().getAssets().open("www/custom/Advertisement.html")));	    	    
		    	}
		    	
		       
		    	if(source.isFlagged()  || source.isLocked() ||  source.isHidden() )
			      layout = new WebLayout().createQuestionLayout(layout,source,index);
		        else{
		        	layout = new AndroidLayout().createQuestionLayout(layout,source,index);
		        }

		    } catch(Exception e){
		    	e.printStackTrace();
		    }
		    return layout;		    
	}
	
	@Override
	public void refreshView(){	  		
	         		
	}
  

	@Override
	public LinearLayout createSingleChoiceLayout(){  				
		
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Flagged, locked or hidden questions get the template layout. This matches the WebView
		// route in createQuestionLayout.
		if(getCurrentQuestion().isFlagged() || getCurrentQuestion().isLocked() || getCurrentQuestion().isHidden())
		return (LinearLayout) layoutInflater.inflate(R.layout.template,null);			    
		else 
	    return (LinearLayout) layoutInflater.inflate(R.layout.layout,null);	
		 		
	}
	
	@Override
	public LinearLayout createDirectionLayout(){

		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return (LinearLayout)layoutInflater.inflate(R.layout.direction_web_layout,null);
				
	}
	
	@Override
	public LinearLayout createPassageLayout(){

		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return (LinearLayout)layoutInflater.inflate(R.layout.direction_android_layout,null);
				
	}
	
	@Override
	public LinearLayout createAdLayout(){
		    layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			return (LinearLayout)layoutInflater.inflate(R.layout.advertisement_layout,null);
	}
	
	@Override
	public LinearLayout createEndLayout(){
		layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return (LinearLayout)layoutInflater.inflate(R.layout.paper_layout,null);				
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);  
		// Keeps the screen on according to the night mode setting.
		ScreenSettings.setKeepScreenOn(this,ScreenSettings.nightModeEnabled);
	    try{
		 templatesLoaded = true;
	    }catch(Exception e){
	    	Log.e(tag, e.getMessage(), e);
	   }
    }
}
