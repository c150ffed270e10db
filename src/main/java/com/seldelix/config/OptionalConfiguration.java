/*
 * Holds option name-to-value pairs for the head or for a single sub menu. They are read through
 * generic typed accessors and through fixed-key getters that supply defaults, or null, when a key
 * is missing. The backing map is exposed and replaceable so the parser can merge the head's
 * options beneath a sub menu's own.
 */
package com.seldelix.config;

import java.io.Serializable;
import java.util.HashMap;

public class OptionalConfiguration implements Serializable{

	private HashMap values = new HashMap();
	
	public Boolean getBoolean(String name, boolean defaultValue) {
		Boolean returns = defaultValue;
		// Expects a stored Boolean. The default is used only when the key is absent, not when the
		// stored value is false.
		return values.get(name) != null ? (Boolean)values.get(name) : returns;
	}
	
	public Object getValue(String name) {
		return values.get(name);
	}
	public String getString(String name, String defaultValue) {
		return values.get(name) != null ? values.get(name).toString() :defaultValue;
	}
	public HashMap getValues() {
		return values;
	}
	public void setValue(String name, Object value) {
		values.put(name, value);
	}
	public void setValues(HashMap values) {
		this.values = values;
	}

	public int getTimer(){
		// Parses the value's string form, so both an Integer 45 and the text "45" give 45. A
		// missing key gives 0.
		return values.get("Timer")!=null? Integer.parseInt(""+values.get("Timer")):0;
	}
	public String getSms(){
		return (String)values.get("SMS");
	}
	public String getEmail(){
		return (String)values.get("Email");
	}
	public Boolean getShowResultAtEnd(){
		// Unlike the other flag getters, this one reports true when the ShowResutAtEnd key is
		// absent; the rest return null.
		Boolean defaultValue = true;
		return values.get("ShowResutAtEnd") != null ? (Boolean)values.get("ShowResutAtEnd") : defaultValue;
	}
	public Boolean getShowDescription(){
		return values.get("ShowDescription") !=null ? (Boolean)values.get("ShowDescription"): null;
	}
	public Boolean getShowScore(){
		return values.get("ShowScore") !=null ? (Boolean)values.get("ShowScore"): null;
	}
	public Boolean getIsPracticeMode(){
		return values.get("IsPracticeMode") != null ? (Boolean)values.get("IsPracticeMode"): null;
	}
	public Boolean getIsTestMode(){
		return values.get("IsTestMode") != null ? (Boolean)values.get("IsTestMode"): null;
	}
	

	public String toString(){
		return "\nOptional Configuration Timer = "+getTimer()+"\nOptional Configuration SMS = "+getSms()+"\nOptional Configuration Email = "+getEmail()+"\nOptional Configuration ShowResultAtEnd = " +getShowResultAtEnd()+"\nOptional Configuration Description = "+getShowDescription()+"\nOptional Configuration ShowScore = "+getShowScore()+"\nOptional Configuration Practice Mode = "+getIsPracticeMode()+"\nOptional Configuration Test Mode = "+getIsTestMode()+"\n";
	}
}
