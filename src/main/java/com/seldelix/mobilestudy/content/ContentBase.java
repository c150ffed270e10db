/*
 * Abstract base for study content that adds two optional text values, primary and secondary, to
 * the shared content model; both stay null until their setters run.
 */
package com.seldelix.mobilestudy.content;

import com.seldelix.mobilestudy.model.BaseContent;

public abstract class ContentBase extends BaseContent {
	
	private String primary = null;
	
	private String secondary = null;
	
	public ContentBase(){
		
	}
	
	public void setPrimary(String primary){
		this.primary = primary;
	}
	
	public String getPrimary(){
		return this.primary;
	}
	
	public void setSecondary(String secondary){
		this.secondary = secondary;
	}
	
	public String getSecondary(){
		return this.secondary;
	}
}
