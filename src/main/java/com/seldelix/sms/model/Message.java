/*
 * Serializable carrier for a message text, a name, an id string, a phone list and a database
 * Cursor. It also holds a class-wide list of selected items that every Message and every caller
 * share.
 */
package com.seldelix.sms.model;

import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Message  implements Serializable{
	private static final long serialVersionUID = -3429609068401831512L;

	private String contactId = "";
	private String name="";
	private String message = "";
	private  List phones = new ArrayList();
	private Cursor cursor;
	/**
	 * Being static, this list is not serialized with a Message and lives as long as the class is
	 * loaded.
	 */
	private static List selectedItems = new ArrayList();

	public static List getSelectedItems()
	{
		return selectedItems;
	}
	/**
	 * Replaces the shared list wholesale; a caller that kept the list returned by an earlier
	 * getSelectedItems call still holds the old list and no longer sees the shared one.
	 */
	public static void setSelectedItems(List selectedItem)
	{
		selectedItems=selectedItem;
	}
	
	public String getId()
	{
		return contactId;
	}

	public  Message()
	{}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public String getMessage()
	{
		return message;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Returns the live list, not a copy, so changes a caller makes to it show up in this Message.
	 */
	public List getPhones()
	{
		return phones;
	}

	public Cursor getCursor()
	{
		return cursor;
	}

	public String getName()
	{
		return name;
	}

	public void setCursor(Cursor cursor)
	{
	this.cursor=cursor;
	}
	
	public void setId(String id)
	{
	 
		this.contactId = id;
	}
	
	public void setPhones(List pList)
	{
		this.phones = pList;
	}
	
	
	@Override
	public String toString() {
		// Builds its text from contactId, message, phones and cursor, each taken once from the
		// field and once through its getter; name is not included.
		return "Message [contact_id=" + contactId + ", message=" + message + ", phones=" + phones + ", cursor=" + cursor + ", getId()=" + getId() + ", getMessage()=" + getMessage() + ", getPhones()=" + getPhones() + ", getCursor()=" + getCursor() + "]";
	}

	
} /* end of class Message */
