/*
 * Image tag with border-only styling: no float, margin or fixed 72px size.
 */
package com.seldelix.mobilestudy.html;

public class PlainImageTag extends ImageTag{

	public PlainImageTag() {
    	super();
    	this.tagAttributes = "\" style=\"border:2px green solid;\"" +
    			"align=\"middle\"" +
    			" onClick=\"zoom('";
    }
}
