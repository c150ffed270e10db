/*
 * Serializable value holder for a contact's name, number, phone type and numeric id. Equality
 * compares name, number and phone type but not the id, so two contacts with different ids and the
 * same details are equal.
 */
package com.seldelix.sms.model;

import java.io.Serializable;

public class Contact   implements Serializable {
	private static final long serialVersionUID = -7462683622322824814L;

	/**
	 * String fields start as empty strings, not null, so equals can call equals on them directly
	 * as long as no setter was given null.
	 */
	private String name = "";
	private String number = "";
	private String phoneType = "";
	private int contactId = 0;
	
	
	public String getNumber()
	{
		return number;
	}

	public void setContactId(int contactId)
	{
		this.contactId = contactId;
	}
	
	public void setNumber(String number)
	{
		this.number = number;
	}
	
	public String getPhoneType()
	{
		
		return phoneType;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		
		
		return name;	}
	
	
	public int getContactId()
	{
		
		return contactId;
	}
	@Override
	public boolean equals(Object object) {

	    boolean equal = true;

	    if (this == object) {
	        equal = true;
	    } 
	    else if (!(object instanceof Contact)){
	        equal = false;
	    }
	    else {
	        Contact myContact = (Contact)object;
	        // Uses String.equals on each field, so the comparison is case-sensitive; "Bob" and
	        // "bob" are different contacts.
	        if(!name.equals(myContact.getName())||
	           !number.equals(myContact.getNumber())||!phoneType.equals(myContact.getPhoneType())) {
	            equal = false;
	            }
	    }

	    return equal;
	}

	public void setPhoneType(String phoneType)
	{
		this.phoneType = phoneType ;
	}
	
} /* end of class Contact */
