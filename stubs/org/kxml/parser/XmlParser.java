/*
 * Stand-in for the kXML 1 pull parser: the members the app's parsers call, handed on to
 * kxml2's XmlPullParser. Event codes as the parsers test them: 0 start of document, 64 start
 * tag, 16 end tag, 128 text (whitespace-only text is skipped), 8 end of document.
 */
package org.kxml.parser;

import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParser {

	private KXmlParser parser = new KXmlParser();
	private boolean started = false;

	public XmlParser(Reader reader) throws IOException {
		try {
			parser.setInput(reader);
		} catch (XmlPullParserException ex) {
			throw new IOException(ex.getMessage());
		}
	}

	public ParseEvent read() throws IOException {
		if (!started) {
			started = true;
			return new ParseEvent(0, null, null, null);
		}
		try {
			while (true) {
				int type = parser.next();
				if (type == XmlPullParser.START_TAG) {
					Hashtable attributes = new Hashtable();
					for (int i = 0; i < parser.getAttributeCount(); i++) {
						attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
					}
					return new ParseEvent(64, parser.getName(), null, attributes);
				} else if (type == XmlPullParser.END_TAG) {
					return new ParseEvent(16, parser.getName(), null, null);
				} else if (type == XmlPullParser.TEXT && !parser.isWhitespace()) {
					return new ParseEvent(128, null, parser.getText(), null);
				} else if (type == XmlPullParser.END_DOCUMENT) {
					return new ParseEvent(8, null, null, null);
				}
			}
		} catch (XmlPullParserException ex) {
			throw new IOException(ex.getMessage());
		}
	}
}
