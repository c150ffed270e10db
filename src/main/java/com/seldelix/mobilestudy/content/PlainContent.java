/*
 * Content whose rendered form is just its title, with no added markup.
 */
package com.seldelix.mobilestudy.content;

public class PlainContent extends ContentBase{

	public PlainContent(){
	
	}
	
	@Override
	public String render() {
		return getTitle();
	}

}
