/*
 * Parses the home-screen news list XML into the newsXmlContent field. It uses the same pull-event
 * loop as the detail parser. Start tags set flags or allocate arrays, and text events fill
 * headline, intro, image description, prefix or postfix. Closing n and img tags advance newsCount
 * and imgCount. At end of document, only the "HomeScreen" form is switched to; the result stays in
 * newsXmlContent, and nothing is stored in a table.
 */
package CyraDor;

import Cbz.Cricbuzz;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.kxml.parser.ParseEvent;
import org.kxml.parser.XmlParser;

public class NewsXmlParser extends NewsXmlContent
{
	private XmlParser parser = null;
	private int newsCount = 0;
	private boolean isParsingIntro = false;
	private boolean isParsingHline = false;
	private boolean isParsingEnlargeImg = false;
	private boolean isParsingPrfx = false;
	private boolean isParsingPostfx = false;
	private int imgCount = 0;
	private boolean isParsingImgDesc = false;
	/**
	 * Created once per parser and reused by every parse. Fields that a later document does not
	 * overwrite keep their earlier values.
	 */
	public NewsXmlContent newsXmlContent = new NewsXmlContent();
	
	/**
	 * Resets only the news index and three text flags. imgCount, the enlarge flag and the
	 * prefix/postfix flags keep whatever the last parse left.
	 */
	private void init()
	{
		parser = null;
		newsCount = 0;
		isParsingHline = false;
		isParsingImgDesc = false;
		isParsingIntro= false;
	}
	
	/**
	 * Failures are printed and never rethrown to the caller.
	 */
	public void parseNewsXmlHomeScreen(StringBuffer newsXml)
	{
		init();	
		byte[] xmlByte = newsXml.toString().getBytes();
		ByteArrayInputStream xmlByteArrayInputStream = new ByteArrayInputStream(xmlByte);
		InputStreamReader xmlIsReader = new InputStreamReader(xmlByteArrayInputStream);
		try
		{
			
			parser = new XmlParser(xmlIsReader);
			
			try
			{
				this.traverseXml(parser,"");
			}
			catch (Exception traversEx) {System.out.println("In ParseNews Xml Home Screen. Traversxml exception");
			traversEx.printStackTrace();}
		}
		catch (IOException ioEx) {System.out.println("In ParseNews Xml Home Screen. Parse start exception");
		ioEx.printStackTrace();}
	}
	
	private void traverseXml(XmlParser parser, String indent) throws Exception
	{
		ParseEvent parseEvt;
		boolean xmlEndTag = false;
		do
		{
			try
			{
				parseEvt  = parser.read();
			
			switch(parseEvt.getType())
			{
			case 64: // start tag
				parseStartTags(parseEvt); break;
			case 128: // text
				// Postfix and prefix are checked first. Only the first matching branch consumes
				// the text, and each branch clears its own flag.
				if(true==isParsingPostfx)
				{
					isParsingPostfx = false;
					newsXmlContent.postfix_url = parseEvt.getText();
				}
				else if(true==isParsingPrfx)
				{
					isParsingPrfx = false;
					newsXmlContent.prefix_url = parseEvt.getText();
				}
				else if(true == isParsingHline)
				{
					newsXmlContent.cNewsContent[newsCount].news_Headline = parseEvt.getText();
					isParsingHline = false;	
				}
				else if((true == isParsingIntro))
				{
					newsXmlContent.cNewsContent[newsCount].news_introfulltxt = parseEvt.getText();
					isParsingIntro = false;
				}
				else if((true == isParsingImgDesc) && (false == isParsingEnlargeImg))
				{
					newsXmlContent.cNewsContent[newsCount].cShtImages[imgCount].imgDesc = parseEvt.getText();
					isParsingImgDesc = false;
				}
				break;
			case 16: // end tag
				if("n".equals(parseEvt.getName()))
				{
					// Advancing at the closing n tag means every tag inside an item writes to the
					// same cNewsContent slot.
					this.newsCount++;
				}
				else if("img".equals(parseEvt.getName()))
				{
					// imgCount advances for every closing img tag, including those under eImgs.
					// sImgs resets it to zero for the next item.
					this.imgCount++;
				}
				break;
			case 8: // end of document
				xmlEndTag = true;	
				Cricbuzz.changeForm("HomeScreen");
				break;
			default:
				break;
			}
			}catch(Exception ex){ex.printStackTrace();}
		}while(false == xmlEndTag);
	}
	
	private void parseStartTags(ParseEvent parseEvt)
	{
		if("ndetls".equals(parseEvt.getName()))
		{
			// For example, NNews="5" gives cNewsContent slots 0 to 4. A sixth n element would
			// index past the end.
			this.newsXmlContent.NoOfNews = Integer.parseInt(parseEvt.getValue("NNews"));
			this.newsXmlContent.cNewsContent= new news[newsXmlContent.NoOfNews];
		}
		else if("postfix".equals(parseEvt.getName()))
		{
			isParsingPostfx = true;
		}
		else if("prefix".equals(parseEvt.getName()))
		{
			isParsingPrfx = true;
		}
		else if("links".equals(parseEvt.getName()))
		{
			this.newsXmlContent.s_basePath = parseEvt.getValue("sbPth");
		}
		else if("mchHeadline".equals(parseEvt.getName()))
		{
			this.newsXmlContent.NoOfMchs= Integer.parseInt(parseEvt.getValue("NMatch"));
			int totalNews = newsXmlContent.NoOfNews;
			// Allocates a new array of the current NoOfNews, so entries created before this tag
			// are discarded. It relies on ndetls having already set the count.
			this.newsXmlContent.cNewsContent= new news[totalNews];// allocating memory...
		}
		else if("n".equals(parseEvt.getName()))
		{
			// Uses newsCount as the slot; the slot is not advanced until the closing n.
			this.newsXmlContent.cNewsContent[newsCount] = new news();
			this.newsXmlContent.cNewsContent[newsCount].news_id= Integer.parseInt(parseEvt.getValue("id"));
			this.newsXmlContent.cNewsContent[newsCount].intro_fullPath = parseEvt.getValue("path");
		}
		else if("sImgs".equals(parseEvt.getName()))
		{
			// Entering the short-image list clears the enlarged-image flag, so that the img tags
			// that follow are stored.
			isParsingEnlargeImg= false;
			this.newsXmlContent.cNewsContent[newsCount].NoOFShrtImages = Integer.parseInt(parseEvt.getValue("NoOfImgs"));
			this.newsXmlContent.cNewsContent[newsCount].cShtImages = new Images[this.newsXmlContent.cNewsContent[newsCount].NoOFShrtImages];
			imgCount = 0;
		}
		else if("img".equals(parseEvt.getName()))
		{
			if(false==isParsingEnlargeImg)
			{
				// Only id passes through Cricbuzz.omitChar. ipath, iwth and iht are used or parsed
				// as given.
				this.newsXmlContent.cNewsContent[newsCount].cShtImages[imgCount]= new Images();
				this.newsXmlContent.cNewsContent[newsCount].cShtImages[imgCount].imgId= Integer.parseInt(Cricbuzz.omitChar(parseEvt.getValue("id"),','));
				this.newsXmlContent.cNewsContent[newsCount].cShtImages[imgCount].imgPath= parseEvt.getValue("ipath");
				this.newsXmlContent.cNewsContent[newsCount].cShtImages[imgCount].imgWidth = Integer.parseInt(parseEvt.getValue("iwth"));		
				this.newsXmlContent.cNewsContent[newsCount].cShtImages[imgCount].imgHt = Integer.parseInt(parseEvt.getValue("iht"));
			}
		}
		else if("idesc".equals(parseEvt.getName()))
		{
			// Cleared only when a description text is actually stored in the text branch.
			isParsingImgDesc = true;
		}
		else if("eImgs".equals(parseEvt.getName()))
		{
			isParsingEnlargeImg = true;
		}
		else if("intro".equals(parseEvt.getName()))
		{
			isParsingIntro = true;
		}
		else if("hline".equals(parseEvt.getName()))
		{
			isParsingHline = true;  
		}
		else if("story".equals(parseEvt.getName()))
		{
			
		}
		else if("p".equals(parseEvt.getName()))
		{
			
		}
		else if("snDtl".equals(parseEvt.getName()))
		{
			
		}
	}
}
