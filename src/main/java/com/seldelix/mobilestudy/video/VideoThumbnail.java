/*
 * Image content that renders as a clickable video icon whose click handler passes the file name to
 * a player script.
 */
package com.seldelix.mobilestudy.video;

import com.seldelix.mobilestudy.model.ImageData;

import java.io.Serializable;

import org.apache.commons.lang.StringEscapeUtils;

public class VideoThumbnail extends ImageData implements Serializable{

		private String imgOpen = "<IMG src=\"";
		/**
		 * Protected so that subclasses can change the inline style, which sits between the icon
		 * path and the script call.
		 */
		protected String imgAttrs = "\" style=\"border:2px green solid; float:none; margin:4px;\"align=\"middle\" width=\"72px\" height=\"72px\" onClick=\"player('";
		private String imgClose = "','VIDEO')\"/>";
		
		
		public VideoThumbnail(){
			super();
		}
		
		@Override
		public String render() {
			// The file name is escaped for JavaScript first and HTML second, because the browser
			// decodes the attribute before running the script. For example, a"b becomes a\"b and
			// then a\&quot;b.
			StringBuilder builder = new StringBuilder();
			builder.append(imgOpen).append("../images/video.png").append(imgAttrs).
			append(StringEscapeUtils.escapeHtml(StringEscapeUtils.escapeJavaScript(getFileName()))).append(imgClose);
			return builder.toString();
		}
}
