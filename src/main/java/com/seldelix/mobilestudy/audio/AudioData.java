package com.seldelix.mobilestudy.audio;

import com.seldelix.mobilestudy.model.ImageData;

import java.io.Serializable;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Renders audio as a fixed icon whose click hands the file name to the page's player with the
 * AUDIO kind.
 */
public class AudioData extends ImageData implements Serializable
{
	private String tagStart = "<IMG src=\"";
	protected String tagMiddle = "\" style=\"border:2px green solid; float:none; margin:4px;\"align=\"middle\" width=\"72px\" height=\"72px\" onClick=\"player('";
	private String tagEnd = "','AUDIO')\"/>";
	
	@Override
	public String render() 
	{
		String localUrl = "../images/audio.png";
		// The file name is escaped for the script string, then for the attribute around it.
		return tagStart + localUrl + tagMiddle + StringEscapeUtils.escapeHtml(StringEscapeUtils.escapeJavaScript(getFileName())) + tagEnd;
	}
}
