/*
 * Represents one sub menu as a map of element values plus its own OptionalConfiguration, which the
 * parser fills with the head's options overlaid by the sub menu's. Accessors look up keys, decode
 * byte-array values as text and apply defaults when a key is missing.
 */
package com.seldelix.config;

import java.io.Serializable;
import java.util.HashMap;

public class SubMenu implements Serializable{
	private OptionalConfiguration optionalConfiguration;
	private HashMap values = new HashMap();
	public OptionalConfiguration getOptionalConfiguration() {
		return optionalConfiguration;
	} 
	
	public Object getValue(String name) {
		Object value = null;
		try {
			value = values.get(name);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		
		return value ;
	} 
	public String getString(String name, String defaultValue) {		
		return values.get(name) != null ? values.get(name).toString() :defaultValue;
	} 
	
	
	public void setOptionalConfiguration(
			OptionalConfiguration optionalConfiguration) {
		this.optionalConfiguration = optionalConfiguration;
	}
	public void setValue(String name, Object value) {
		values.put(name,value);
	}
	public boolean getBoolean(String name, boolean defaultValue) {
		// Parses the value's string form with Boolean.valueOf. A Boolean true or the text "TRUE"
		// gives true, while "Y" or "yes" gives false; only a missing key yields the default.
		return values.get(name) != null ? (Boolean.valueOf(values.get(name).toString())).booleanValue() :defaultValue;
	}
	public String getId(){
		return (String)values.get("ID");
	}
	public String getText(String name, String defaultValue){
		// Values captured from CDATA sections are byte arrays and are decoded here with the
		// platform default charset.
		return values.get(name) != null ? new String((byte[])values.get(name)) :defaultValue;
	}
	public String getName(){
		return (String)values.get("Name");
	}	
	public Object getDescription(){
		return values.get("Description") != null ? new String((byte[])values.get("Description"))  : null ;
	}
	public String getVersion(){
		return (String)values.get("Version");
	}
	public Object getInstruction(){
		return values.get("Instruction")!=null ?new String((byte[])values.get("Instruction")) :null;
	}
	public Object getIcon(){
		return values.get("Icon") !=null ? new String((byte[])values.get("Icon")) : null;
	}
	public String getFileType(){
		// Any stored FileType value is returned through its toString, not only a String.
		return getString("FileType", "qp");
	}
	
	
	public String toString(){
		return "ID = "+getId()+"\nName = "+getName()+"\nDescription = "+getDescription()+"\nVersion = "+getVersion()+"\nInstruction = "+getInstruction()+"\nIcon = "+getIcon()+"\nOptional Configuration = "+getOptionalConfiguration()+"\n";
	}
}
