package com.seldelix.mobilestudy.html;

import com.seldelix.mobilestudy.model.ImageData;

import java.io.Serializable;

import org.apache.commons.lang.StringEscapeUtils;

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
    	// The file name is escaped for the src attribute, and for the zoom call's script string
    	// inside the onClick attribute.
    	return htmlPrefix + StringEscapeUtils.escapeHtml(getFileName()) + tagAttributes+ StringEscapeUtils.escapeHtml(StringEscapeUtils.escapeJavaScript(getFileName())) + closingTag;
    }
}
