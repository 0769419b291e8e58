/*
 * Stand-in for kXML 1's ParseEvent: one event of the XmlParser stand-in, with its type, tag
 * name, text and attributes.
 */
package org.kxml.parser;

import java.util.Hashtable;

public class ParseEvent {

	private int type;
	private String name;
	private String text;
	private Hashtable attributes;

	ParseEvent(int type, String name, String text, Hashtable attributes) {
		this.type = type;
		this.name = name;
		this.text = text;
		this.attributes = attributes == null ? new Hashtable() : attributes;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

	/** The attribute's value, null when the tag has no such attribute. */
	public String getValue(String attr) {
		return (String) attributes.get(attr);
	}

	public Object getAttribute(String attr) {
		return attributes.get(attr);
	}

	public int getAttributeCount() {
		return attributes.size();
	}
}
