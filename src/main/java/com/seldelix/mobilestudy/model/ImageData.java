/*
 * Abstract content that carries a file name and a MIME type and leaves render to its subclasses.
 */
package com.seldelix.mobilestudy.model;

import java.io.Serializable;

public abstract class ImageData extends BaseContent implements Serializable
{
	String fileName = null;
	String mimeType = null;

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public String getFileName()
	{
		return this.fileName;
	}


	/**
	 * Builds a one-line debug string from the inherited toString plus both fields; null fields
	 * print as null.
	 */
	@Override
	public String toString()
	{
		String txt = "ImageData ( ";
		txt += super.toString() + "    ";
		txt += "fileName = " + this.fileName + "    ";
		txt += "mimeType = " + this.mimeType + "     ";
		txt += ")";
		return txt;
	}
}
