/*
 * Stores the head section of a configuration as a name-to-value map filled through setProperty.
 * Typed getters look up fixed keys and cast the stored value. The optional configuration is kept
 * separately and is set once its section closes.
 */
package com.seldelix.config;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class   Header  implements Serializable{

	private OptionalConfiguration optionalConfiguration;
	/**
	 * Keys are element names. Values are String, Integer, Boolean, Date or byte[], depending on
	 * how the parser typed each element, so every getter's cast must match that type.
	 */
	private HashMap values = new HashMap();
	
	public OptionalConfiguration getOptionalConfiguration() {
		return optionalConfiguration;
	}
	public void setOptionalConfiguration(
			OptionalConfiguration optionalConfiguration) {
		this.optionalConfiguration = optionalConfiguration;
	}
	
	public void setProperty(String name, Object value){
		values.put(name,value);
	}
	
	public String getId(){
		return (String)values.get("ID");
	}
	public String getName(){
		return (String)values.get("Name");
	}
	public String getVersion(){
		return (String)values.get("Version");
	}
	public String getCompatibilityVersion(){
		return (String)values.get("CompatibilityVersion");
	}
	public int getSize(){
		// Absent numeric keys read as 0 rather than null, so a missing Size and a Size of 0 look
		// the same.
		return values.get("Size") != null ? (Integer)values.get("Size") : 0;
	}
	public int getChecksum(){
		return values.get("Checksum") != null ? (Integer)values.get("Checksum") : 0;
	}
	public Date getPublishedDate(){
		return values.get("PublishedDate") != null ? (Date)values.get("PublishedDate") : null;
	}
	
	public Date getUpdatedDate(){
		return values.get("UpdatedDate") != null ? (Date)values.get("UpdatedDate") : null;
	}
	public Object getIcon(){
		// Icon is kept as raw bytes and is decoded here with the platform default charset each
		// time it is read.
		return values.get("Icon") != null ? new String((byte[])values.get("Icon")) : null;
	}
	public String getPartner(){
		return (String)values.get("Partner");
	}
	public int getView(){
		return values.get("View") != null ? (Integer)values.get("View") : 0;
	}
	
	public String toString(){
		return "\nID = "+getId()+"\nName = "+getName()+"\nVersion = "+getVersion()+"\nCompatibilityVersion = "+getCompatibilityVersion()+"\nSize = "+getSize()+"\nCheck Sum = "+getChecksum()+"\nPublishedDate = "+getPublishedDate()+"\nUpdatedDate = "+getUpdatedDate()+"\nIcon = "+getIcon()+"\nPartner = "+getPartner()+"\nView = "+getView()+"\n";
	}
}
