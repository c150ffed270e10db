package com.seldelix.mobilestudy.text;

import com.seldelix.mobilestudy.model.BaseContent;

import java.io.Serializable;

/**
 * Class that represents data object as an open textual data object
 *
 */
public class TextData extends BaseContent  implements Serializable{
		
	/**
	 * Open text content that renders as its title only.
	 */
	public TextData(){
			
	}
		
	@Override
	public String render() {
		return getTitle();
	}
	
	@Override
	public String toString(){
		StringBuilder builder = new StringBuilder();
		// The subclass name wraps the superclass text, giving "TextData ( ...     )".
		builder.append("TextData ( ").append(super.toString());
		builder.append("     )");
		return builder.toString();
	}
}
