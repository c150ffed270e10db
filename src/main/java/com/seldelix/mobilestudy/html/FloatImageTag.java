/*
 * Image tag whose attributes omit ImageTag's 72px width and height, leaving natural size.
 */
package com.seldelix.mobilestudy.html;

public class FloatImageTag extends ImageTag{

	public FloatImageTag() {
    	super();
    	this.tagAttributes = "\" style=\"border:2px green solid; float:none; margin:4px;\"" +
    			"align=\"middle\"" +
    			" onClick=\"zoom('";
    }
}
