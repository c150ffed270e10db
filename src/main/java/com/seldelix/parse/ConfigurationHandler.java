/*
 * Builds a Configuration from SAX events as a small state machine. Flags record whether parsing is
 * inside the head, a sub menu or an optional configuration section, and what type the current
 * element's text becomes. Text is buffered between tags, then converted and stored on each end
 * tag. Head options are merged beneath each sub menu's options when that sub menu closes, so the
 * head must come first.
 */
package com.seldelix.parse;

import com.seldelix.config.Configuration;
import com.seldelix.config.OptionalConfiguration;
import com.seldelix.config.SubMenu;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

public class ConfigurationHandler extends DefaultHandler2 {
	/**
	 * Shared by every handler instance; it uses the default locale for day and month names.
	 */
	static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"EEE, dd MMM yyyy HH:mm:ss Z");

	/**
	 * Falls back to the qualified name with any prefix removed. A qName of "cfg:SubMenu" gives
	 * "SubMenu", and a null qName gives the empty string.
	 */
	private String localName(String localName, String qName) {
		if (null == localName || localName.length() == 0) {

			// for SAX 1 startElement and endElement has no local name support
			if (null != qName) {
				// cut off the namespace prefix if any
				if(qName.contains(":")) qName = qName.substring(qName.indexOf(':') + 1);
			} else
				qName = "";

			localName = qName;
		}
		return localName;

	}

	private OptionalConfiguration configOptional;
	private OptionalConfiguration subMenuOptional;
	private SubMenu subMenu;
	private StringBuilder buffer;
	private Configuration configuration = new Configuration();
	private List subMenus = new ArrayList();

	boolean inNumber = false;
	boolean inBoolean = false;
	boolean inDate = false;
	boolean inBytes = false;
	boolean inHead = false;
	boolean inSubMenu = false;
	boolean inOptionalConfiguration = false;
	boolean inText = false;

	public Configuration getConfiguration() {
		return configuration;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// Text is collected only while inText is on, so whitespace between container tags is
		// dropped.
		if (inText)
			buffer.append(ch, start, length);
	}

	
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		String name = localName(localName, qName);
		Object value;

		if (inBoolean) {
			// Any text starting with capital Y is true, so "Yes" gives true while "yes" or "N"
			// gives false.
			if (buffer.toString().startsWith("Y"))
				value = true;
			else
				value = false;

			inBoolean = false;
		} else if (inNumber) {
			value = Integer.parseInt(buffer.toString());
			inNumber = false;
		} else if (inBytes) {
			value = buffer.toString().getBytes();
			inBytes = false;
		} else if (inDate) {
			// If the date cannot be parsed, the value stays at the current time rather than null.
			value = new Date();
			try {
				value = dateFormat.parse(buffer.toString());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			inDate = false;
		} else
			value = buffer.toString();

		if (inHead) {
			if (inOptionalConfiguration) {
				if (configOptional == null) {
					configOptional = new OptionalConfiguration();
				}
				// An empty buffer means a container end tag or an empty element, which stores
				// nothing.
				if (buffer.length() > 0)
					configOptional.setValue(name, value);

				// end of the head's optional configuration
				if (name.equalsIgnoreCase("OptionalConfiguration")) {
					configuration.getHead().setOptionalConfiguration(
							configOptional);
					inOptionalConfiguration = false;
				}
			} else if (inHead) {
				if (buffer.length() > 0)
					configuration.getHead().setProperty(name, value);
			}

		}

		if (inSubMenu) {

			if (inOptionalConfiguration) {
				if (subMenuOptional == null) {
					subMenuOptional = new OptionalConfiguration();
				}
				if (buffer.length() > 0)
					subMenuOptional.setValue(name, value);

				// end of the sub menu's optional configuration
				if (name.equalsIgnoreCase("OptionalConfiguration")) {
					subMenu.setOptionalConfiguration(subMenuOptional);
					inOptionalConfiguration = false;
					subMenuOptional = null;
				}
			} else {
				if (buffer.length() > 0)
					subMenu.setValue(name, value);
				if (name.equalsIgnoreCase("SubMenu")) {

					// sub menu values override the head's optional configuration
					if (subMenu.getOptionalConfiguration() == null) {
						// With no options of its own, the sub menu shares the head's
						// OptionalConfiguration object, or gets null if the head had none.
						subMenu
								.setOptionalConfiguration(configuration
										.getHead().getOptionalConfiguration());
					} else {
						HashMap map = subMenu.getOptionalConfiguration()
								.getValues();

						if (configuration.getHead().getOptionalConfiguration() != null) {
							// The head map is cloned so its entries stay unchanged, and putAll
							// lets sub menu keys win. For example, head Timer 30 and SMS x with
							// sub menu Timer 60 give Timer 60 and SMS x.
							HashMap hashmap = (HashMap) configuration.getHead()
									.getOptionalConfiguration().getValues()
									.clone();

							hashmap.putAll(map);
							map = hashmap;
						}
						subMenu.getOptionalConfiguration().setValues(map);
					}
					subMenus.add(subMenu);
					inSubMenu = false;
				}
			}
		}

		if (name.equalsIgnoreCase("Configuration")) {
			configuration.setSubMenus(subMenus);
		}
		inText = false;

		// Clearing here gives each element a fresh buffer. The buffer itself is created in
		// startDocument, which SAX calls before any other event.
		buffer.setLength(0);
	}

	@Override
	public void startCDATA() {
		inBytes = true;
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		buffer = new StringBuilder();
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes)
			throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// The element's type comes from the first character of its first attribute value: B for
		// boolean, N for number, D for date. With no attributes, getValue(0) is null and the text
		// stays a String.
		if (attributes.getValue(0) != null
				&& attributes.getValue(0).charAt(0) == 'B') {
			inBoolean = true;
		} else if (attributes.getValue(0) != null
				&& attributes.getValue(0).charAt(0) == 'N') {
			inNumber = true;
		} else if (attributes.getValue(0) != null
				&& attributes.getValue(0).charAt(0) == 'D') {
			inDate = true;
		}

		String name = localName(localName, qName);

		// collect text only inside the head, a sub menu or an optional configuration
		if (inHead || inSubMenu || inOptionalConfiguration)
			inText = true;

		// inText was decided before this, so the Head tag itself collects no text. inHead stays on
		// until a SubMenu starts, since no end tag clears it.
		if (name.equalsIgnoreCase("Head"))
			inHead = true;

		if (name.equalsIgnoreCase("OptionalConfiguration")) {
			inOptionalConfiguration = true;
			inText = false;
		}
		if (name.equalsIgnoreCase("SubMenu")) {

			inSubMenu = true;
			inHead = false;
			inText = false;
			subMenu = new SubMenu();
		}

	}
}
