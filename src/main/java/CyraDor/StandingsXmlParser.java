/*
 * Reads a points-table XML document from a StringBuffer and fills public series fields and a
 * TeamDetails array that callers read afterwards. parseXmlString resets the team counter, wraps
 * the text in a kXML parser and hands it to traverseXmlParser. That loop sends each start tag to
 * parseStartTag and advances the slot index on each closing tm tag. srs-pts must come before any
 * tm, because it allocates the array the tm entries fill; when the document ends,
 * Cricbuzz.changeForm("Standings") is called.
 */
package CyraDor;

import Cbz.Cricbuzz;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.kxml.parser.ParseEvent;
import org.kxml.parser.XmlParser;

public class StandingsXmlParser {

	XmlParser parser = null;
	/**
	 * Slot in tmInfo that the next tm start tag writes to.
	 */
	private int teamNo;
	
	public String isGroup;
	public int srsId; 
	public String SeriesName;
	public int teamCount;
	public TeamDetails[] tmInfo;

	public class TeamDetails {
		public int teamId; 
		public String teamShortName;
		public int mchPlayed;
		public int mchWon;
		public int mchLost;
		public int points;
		public double netRR;
		public int noResult;
		public String grpName;
	
	}

	private void init() {
		// Resetting the index lets each parse fill the array from slot 0; the public series fields
		// are only overwritten by a later srs-pts tag.
		teamNo = 0;
	}

	public void parseXmlString(StringBuffer scoresXmlContent) {     

		init();

		byte[] xmlByte = scoresXmlContent.toString().getBytes();

		ByteArrayInputStream xmlByteArrayInputStream = new ByteArrayInputStream(xmlByte);
		InputStreamReader xmlIsReader = new InputStreamReader(xmlByteArrayInputStream);

		try {
			parser = new XmlParser(xmlIsReader); 
			// Any exception from reading or number parsing ends the loop and is only printed, so
			// changeForm is not reached and tmInfo may be partly filled.
			try{                        
				traverseXmlParser(parser,"");
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		} catch (IOException ioEx) {
			ioEx.printStackTrace();
		}
	}
	
	private void traverseXmlParser(XmlParser parser, String indent) throws Exception {
		boolean xmlEndTag = false;
		do {
			ParseEvent parseEvent = parser.read();

			switch (parseEvent.getType()) {
			case 8: // end of document
				xmlEndTag = true;
				Cricbuzz.changeForm("Standings");
				break;
				
			case 16: // end tag
				if("tm".equals(parseEvent.getName())) {
					// Advancing on the closing tag keeps every attribute of one tm element in the
					// same slot.
					teamNo++;
				}
				break;
				
			case 64: // start tag
				parseStartTag(parseEvent);
				break;
			default:
				break;
			}
		} while (!xmlEndTag);
	}
	public void parseStartTag(ParseEvent parseEvent) {


			if("srs-pts".equals(parseEvent.getName())) {
				isGroup = parseEvent.getValue("isGrp");
				srsId = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("id"), ',')); 
				teamCount = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("tmCount"), ','));
				// A negative count such as "-1" becomes 0, so the array is empty and every later
				// tm tag is skipped instead of the allocation throwing.
				if(teamCount < 0) {
					teamCount = 0;
				}
				
				SeriesName = parseEvent.getValue("name");
				tmInfo = new  TeamDetails[teamCount];
				for(int tmNo = 0; tmNo<teamCount; tmNo ++) {
					tmInfo[tmNo] = null;
				}				
			}
			if("tm".equals(parseEvent.getName())) {
				// Skips tm tags that arrive before any array exists or that exceed tmCount.
				if(tmInfo == null || teamNo < 0 || teamNo >= tmInfo.length) {
					return;
				}
				tmInfo[teamNo] = new  TeamDetails();
				tmInfo[teamNo].teamId = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("id"), ','));
				tmInfo[teamNo].mchLost = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("lst"), ','));;
				tmInfo[teamNo].noResult = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("nrslt"), ','));;
				tmInfo[teamNo].mchPlayed = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("plyd"), ','));;
				tmInfo[teamNo].mchWon = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("wn"), ','));;
				tmInfo[teamNo].netRR = Double.parseDouble(Cricbuzz.omitChar(parseEvent.getValue("nrr"), ',')); 
				tmInfo[teamNo].points = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("pts"), ',')); 
				tmInfo[teamNo].teamShortName = parseEvent.getValue("sName");
				tmInfo[teamNo].grpName = parseEvent.getValue("grp"); 
			
			}
			
	}
}
