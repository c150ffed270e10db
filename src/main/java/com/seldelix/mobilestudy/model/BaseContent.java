/*
 * Abstract base for titled content; each subclass supplies render to produce its markup as a
 * string.
 */
package com.seldelix.mobilestudy.model;

import java.io.Serializable;

public abstract class BaseContent implements Serializable
{
	private String title = null;
	private ContentType contentType = null;


	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getTitle()
	{
		return title;
	}

	public abstract String render();

}
