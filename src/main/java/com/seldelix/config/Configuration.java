/*
 * Holds the parsed result: a Header created up front so the parser can fill it directly, and the
 * list of SubMenu objects, which stays null until the closing Configuration element is reached.
 */
package com.seldelix.config;

import java.io.Serializable;
import java.util.List;

public class Configuration implements Serializable{
	List subMenus;
	Header head = new Header();
	
	public Header getHead() {
		return head;
	}
	public void setSubMenus(List subMenus) {
		this.subMenus = subMenus;
	}
	public List getSubMenus() {
		return subMenus;
	}	
	
	public String toString() {
		return "Configuration ( "	+ super.toString() 
			+ "    \nhead = " 
			+ head 
			+ "    \nOptional Configuration = "
			+ head.getOptionalConfiguration()
			+ "subMenus = " 
			+ subMenus + "     )";
	}
}
