/*
 * Content that renders as its title alone and also carries an extra text value, which stays null
 * until set and is not used by render.
 */
package com.seldelix.mobilestudy.content;

public class TaggedContent extends ContentBase{

	private String extra = null;
	
	public TaggedContent(){
		
	}
	
	@Override
	public String render() {
		return getTitle();
	}

	public void setExtra(String extra){
		this.extra=extra;
	}
	
	public String getExtra(){
		return this.extra;
	}
}
