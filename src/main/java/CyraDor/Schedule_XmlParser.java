/*
 * Parses a schedule XML document into a reusable Sch_XmlContent. The mth element supplies the
 * match count and allocates cMatch. Each mch element fills the MatchSch at index mchNo, which
 * advances at the closing mch tag. At end of document, the "Schedule" form is shown.
 */
package CyraDor;

import Cbz.Cricbuzz;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.kxml.parser.ParseEvent;
import org.kxml.parser.XmlParser;

public class Schedule_XmlParser
{
		private XmlParser parser = null;
		/**
		 * Created once in the constructor. Each new mth element replaces its cMatch array.
		 */
		public Sch_XmlContent schXmlContent = null;		
		private int mchNo = 0;
		
		public Schedule_XmlParser()
		{
			schXmlContent = new Sch_XmlContent();
			this.schXmlContent.NoOfMatches = 0;
			mchNo = 0;
		}
		
		private void init()
		{
			mchNo = 0;
		}
		
		/**
		 * Exceptions are printed and not rethrown.
		 */
		public void parseXmlString(StringBuffer scoresXmlContent)
		{
			init();
	
			byte[] xmlByte = scoresXmlContent.toString().getBytes();
			ByteArrayInputStream xmlByteArrayInputStream = new ByteArrayInputStream(xmlByte);
			InputStreamReader xmlIsReader = new InputStreamReader(xmlByteArrayInputStream);
			
			try
			{
				parser = new XmlParser(xmlIsReader);
	
				try
				{
					this.traverseXmlParser(parser, "");
				}
				catch (Exception traversEx) 
				{
					traversEx.printStackTrace();
				}
			}
			catch (IOException ioEx) 
			{
				ioEx.printStackTrace();
			}
		}
		
		private void traverseXmlParser(XmlParser parser, String indent)throws Exception
		{
			ParseEvent parseEvt;
			boolean xmlEndTag = false;
			
			do
			{
				try
				{
					parseEvt = parser.read();
				
				switch(parseEvt.getType())
				{
					case 64: // start tag
						if("mth".equals(parseEvt.getName()))
						{
							// The count passes through Cricbuzz.omitChar with ',' before
							// Integer.parseInt, and sizes cMatch exactly.
							this.schXmlContent.NoOfMatches = Integer.parseInt(Cricbuzz.omitChar(parseEvt.getValue("mchs"),','));
							schXmlContent.cMatch = new MatchSch[this.schXmlContent.NoOfMatches];
						}
						else if("mch".equals(parseEvt.getName()))
						{
							schXmlContent.cMatch[mchNo]= new MatchSch();
							schXmlContent.cMatch[mchNo].mtchDesc = parseEvt.getValue("desc");
							
							// "srs" holds "<series id>,<series name>"
							char[] strBytes = parseEvt.getValue("srs").toCharArray();
							String[] srsArray = new String[2];
							int charCount = 0;
							// Finds the first comma. If the loop ends without one, charCount
							// equals the length.
							for(charCount = 0; charCount<strBytes.length; charCount++)
							{
								if(strBytes[charCount] == ',')
								{
									srsArray[0] = new String(strBytes,0,charCount);									
									break;									
								}
							}
							// For example, "12,Ashes" has length 8 and a comma at index 2, so the
							// name has length 8-2-1 = 5 and starts at index 3, giving "Ashes";
							// srsId becomes 12. Without a comma, the length is -1 and the String
							// constructor throws. The loop's catch then leaves date, venue, time
							// and mnth_yr null for that match.
							int srsNameLength = strBytes.length-charCount-1;
							schXmlContent.cMatch[mchNo].srsName = new String(strBytes,charCount+1,srsNameLength);
							schXmlContent.cMatch[mchNo].srsId = Integer.parseInt(srsArray[0]);
							
							schXmlContent.cMatch[mchNo].date = parseEvt.getValue("ddt");
							schXmlContent.cMatch[mchNo].venue = parseEvt.getValue("vnu");
							schXmlContent.cMatch[mchNo].time = parseEvt.getValue("tm");
							schXmlContent.cMatch[mchNo].mnth_yr = parseEvt.getValue("mnth_yr");
						}
						break;
					case 16: // end tag
						if("mch".equals(parseEvt.getName()))
						{
							// Advancing on the closing tag keeps all attribute reads of one mch on
							// the same slot.
							this.mchNo++;
						}
						break;
					case 8: // end of document
						xmlEndTag = true;	
						Cricbuzz.changeForm("Schedule");
						break;
					default:
						break;
				}
				}catch(Exception ex){}
			}while(false == xmlEndTag); 
		}
		
		/**
		 * Holds one slot in cMatch per match, filled in document order.
		 */
		public class Sch_XmlContent
		{
			public int NoOfMatches;
			
			public MatchSch[] cMatch;
		}
		
	public class MatchSch
	{
		public int monthId;
		public int year;
		public int isTour;
		
		public int teamaId;
		public int teambId;
		public int srsId;
		public String date;
		public String venue;
		public String time;
		
		public String mnth_format_Dt;
		public String mnth_yr;
		public String monthName;
		public String mtchDesc;
		public String mtchName;
		public String srsName;
	}
}
