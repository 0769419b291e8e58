/*
 * Reads a version-check XML document and keeps the attributes of its version element in public
 * string fields for the caller. The loop runs until the end-of-document event, then calls
 * Cricbuzz.changeForm("MainScreen").
 */
package CyraDor;

import Cbz.Cricbuzz;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.kxml.parser.ParseEvent;
import org.kxml.parser.XmlParser;

public class VersionCheckParser {

	XmlParser parser = null;
	
	/**
	 * These defaults remain only if no version element is seen.
	 */
	public String isUpdateReqd = "false";
	public String jarPath = null;
	public String isMandatory = "false";

	public void parseXmlString(StringBuffer commScreenXml) {

		byte[] xmlByte = commScreenXml.toString().getBytes();
		ByteArrayInputStream xmlByteArrayInputStream = new ByteArrayInputStream(xmlByte);
		InputStreamReader xmlIsReader = new InputStreamReader(xmlByteArrayInputStream);

		try {
			parser = new XmlParser(xmlIsReader); 
			try{                        
				// A failure here is printed and skips the changeForm call.
				traverseXmlParser(parser,"");
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		} catch (IOException ioEx) {
			ioEx.printStackTrace();
		}
	}

	public void traverseXmlParser(XmlParser parser, String indent) throws Exception {
		boolean xmlEndTag = false;
		do {
			ParseEvent parseEvent = parser.read();

			switch (parseEvent.getType()) {
			case 8: // end of document
				xmlEndTag = true;
				Cricbuzz.changeForm("MainScreen");
				break;
				
			case 64: // start tag
				// If several version elements appear, the last one's attributes win; isUpdateReqd
				// holds the raw "ver" value.
				if("version".equals(parseEvent.getName())) {
					isUpdateReqd = parseEvent.getValue("ver");
					jarPath = parseEvent.getValue("path");
					isMandatory = parseEvent.getValue("isMandatory"); 
				}
				break;
			default:
				break;
			}
		} while (!xmlEndTag);
	}
}
