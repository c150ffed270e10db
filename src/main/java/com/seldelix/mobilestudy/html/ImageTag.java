package com.seldelix.mobilestudy.html;

import com.seldelix.mobilestudy.model.ImageData;

import java.io.Serializable;

public class ImageTag extends ImageData implements Serializable{

    private String htmlPrefix = "<IMG src=\"";
    /**
     * Opens with a closing quote for src and ends inside the zoom call, so render must place the
     * file name on both sides of it.
     */
    protected String tagAttributes = "\" style=\"border:2px green solid; float:none; margin:4px;\"" +
    		"align=\"middle\"" + " width=\"72px\" height=\"72px\"" +
    		" onClick=\"zoom('";

    private String closingTag = "')\"/>";

    public ImageTag() {
    	super();
    }
    
    @Override
    public String render() {
    	// The file name is inserted unescaped; a quote or apostrophe in it breaks the attribute or
    	// the zoom call.
    	return htmlPrefix + getFileName() + tagAttributes+ getFileName() + closingTag;
    }
}
