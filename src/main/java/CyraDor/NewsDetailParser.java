/*
 * Parses one news-detail XML document held in a StringBuffer into a fresh NewsXmlContent, using
 * kXML's pull parser. traverseXml reads events in a loop. parseStartTags sets flags and allocates
 * arrays from count attributes. Text events fill whichever field the current flag points at. End
 * tags advance or reset the paragraph and image indexes. When the end-of-document event arrives,
 * the result is stored in Cricbuzz.newsTable and the "NewsDetail" form is shown. The ndetl element
 * must come before the others, because cNewsDetail is null until it is read.
 */
package CyraDor;

import Cbz.Cricbuzz;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.kxml.parser.ParseEvent;
import org.kxml.parser.XmlParser;

/**
 * Extends NewsXmlContent so that it can serve as the enclosing instance for the inner newsDetail
 * and Images objects it creates. The parsed data itself lives in the separate newsXmlContent
 * field.
 */
public class NewsDetailParser extends NewsXmlContent
{
	XmlParser parser = null;
	/**
	 * Each of the hline, intro and p flags is set by its start tag and cleared by the first text
	 * event that consumes it.
	 */
	private boolean isParsingIntro = false;
	private boolean isParsingHline= false;
	private boolean isParsingParas = false;
	private boolean isParsingRelatedLinks = false;
	/**
	 * Index into paras. It is reset when story opens and advanced at each closing p, so the text
	 * of the n-th paragraph lands in paras[n-1].
	 */
	private int paraNo = 0;
	/**
	 * Index of the current image slot in whichever image array is open. It is advanced at each
	 * closing img and reset when sImgs or eImgs opens or closes.
	 */
	private int imgCount = 0;
	private boolean isParsingShrtImg = false;
	private boolean isParsingEnlImg = false;
	/**
	 * Result object. init replaces it on every traversal, so a stored result is never modified by
	 * a later parse.
	 */
	public NewsXmlContent newsXmlContent;
	
	private void init()
	{
		isParsingIntro = false;
		isParsingHline= false;
		isParsingParas = false;
		isParsingRelatedLinks = false;
		paraNo = 0;
		imgCount = 0;
		isParsingShrtImg = false;
		isParsingEnlImg = false;
		newsXmlContent = new NewsXmlContent();
	}
	
	/**
	 * Errors are printed and not thrown, so callers get no signal of failure. On success, the
	 * result is reached through newsXmlContent or Cricbuzz.newsTable.
	 */
	public void parseNewsDetailContent(StringBuffer xmlContent)
	{
			// getBytes and the InputStreamReader both use the platform default charset, so the
			// characters survive the round trip into the parser.
			byte[] xmlByte = xmlContent.toString().getBytes();
			ByteArrayInputStream xmlByteArrayInputStream = new ByteArrayInputStream(xmlByte);
			InputStreamReader xmlIsReader = new InputStreamReader(xmlByteArrayInputStream);
			
			try
			{
				parser = new XmlParser(xmlIsReader);
				
				try
				{
					this.traverseXml(parser,"");
				}
				catch (Exception traversEx) 
				{System.out.println("In ParseNews Xml Home Screen. Traversxml exception");
				traversEx.printStackTrace();}
				
			}
			catch (IOException ioEx) 
			{System.out.println("In ParseNews Xml Home Screen. Parse start in exception");
			ioEx.printStackTrace();}
	}
	
	private void traverseXml(XmlParser parser, String indent) throws Exception
	{
		// Clears all flags and indexes, and creates a new result object, so that state from an
		// earlier document does not leak into this one.
		init();
		ParseEvent parseEvt;
		boolean xmlEndTag = false;
		do
		{
			try
			{
			// Any exception thrown while reading or handling an event is swallowed by the catch at
			// the end of the loop body, and reading continues with the next event. A failed tag
			// therefore just leaves its fields unset.
			parseEvt = parser.read();
			
			switch(parseEvt.getType())
			{
			case 64: // start tag
				parseStartTags(parseEvt); break;
			case 128: // text
				// Headline and intro take priority and break at once. The paragraph branch does
				// not break, so the same text can also reach the short-image check below.
				if((true == isParsingHline) && (false == isParsingRelatedLinks))
				{	
					newsXmlContent.cNewsDetail.headLine = parseEvt.getText();
					isParsingHline = false;	
					break;
				}
				else if(true == isParsingIntro)
				{
					newsXmlContent.cNewsDetail.introText = parseEvt.getText();
					isParsingIntro = false;
					break;
				}
				else if(	true == isParsingParas)
				{
					// For example, with NParas="3" the three p elements fill paras[0], paras[1]
					// and paras[2].
					newsXmlContent.cNewsDetail.paras[this.paraNo] = parseEvt.getText();
					isParsingParas = false;
				}
				// While inside sImgs, every text event that the headline and intro branches do not
				// take is written as the description of the current short image.
				if(true==isParsingShrtImg)
				{
					newsXmlContent.cNewsDetail.cShImages[imgCount].imgDesc = parseEvt.getText();
				}
				break;
			case 16: // end tag
				// Closing tags advance the indexes that the next start or text event will use.
				if("p".equals(parseEvt.getName()))
				{
					paraNo++;
				}
				else if("img".equals(parseEvt.getName()))
				{
					imgCount++;
				}
				else if("sImgs".equals(parseEvt.getName()))
				{
					isParsingShrtImg = false;
					imgCount = 0;
				}
				else if("eImgs".equals(parseEvt.getName()))
				{
					isParsingEnlImg = false;
					imgCount = 0;
				}
				break;
			case 8: // end of document
				xmlEndTag = true;	 
				String newsDetailId = "newsDetail_";
				newsDetailId +=String.valueOf(newsXmlContent.cNewsDetail.news_id);
				// The key is "newsDetail_" followed by the article id; for id 42 it is
				// "newsDetail_42". A later parse of the same id replaces the stored entry.
				Cricbuzz.newsTable.put(newsDetailId,this.newsXmlContent);
				Cricbuzz.changeForm("NewsDetail");
				break;
			default:
				break;
			}
			}catch (Exception ex) {}

		}while(false == xmlEndTag); 
	}
	
	private void parseStartTags(ParseEvent parseEvt)
	{
		// Builds a new newsDetail with this parser as its enclosing instance. The paras array is
		// sized from NParas, so extra p elements index past its end and are dropped by the
		// swallowed exception.
		if("ndetl".equals(parseEvt.getName()))
		{
			this.newsXmlContent.cNewsDetail = this.new newsDetail();
			// Integer.parseInt throws on a missing or non-numeric attribute. The exception aborts
			// the rest of this branch, leaving paras unallocated.
			newsXmlContent.cNewsDetail.news_id = Integer.parseInt(parseEvt.getValue("id"));	
			newsXmlContent.i_basePath = parseEvt.getValue("ibPth");
			newsXmlContent.cNewsDetail.NoOfParas = Integer.parseInt(parseEvt.getValue("NParas"));
			newsXmlContent.cNewsDetail.paras = new String[newsXmlContent.cNewsDetail.NoOfParas];
		}
		else if("hline".equals(parseEvt.getName()))
		{
			isParsingHline = true;  
		}
		else if("intro".equals(parseEvt.getName()))
		{
			isParsingIntro = true;
		}
		else if("story".equals(parseEvt.getName()))
		{
			paraNo = 0;
		}
		else if("p".equals(parseEvt.getName()))
		{
			isParsingParas = true;
		}
		else if("sImgs".equals(parseEvt.getName()))
		{
			imgCount = 0;
			// The count passes through Cricbuzz.omitChar with ',' before parsing. The resulting
			// number fixes the capacity of cShImages.
			newsXmlContent.cNewsDetail.NoOfShrtImg = Integer.parseInt(Cricbuzz.omitChar(parseEvt.getValue("NoOfImgs"),','));
			newsXmlContent.cNewsDetail.cShImages = new Images[newsXmlContent.cNewsDetail.NoOfShrtImg];
			isParsingShrtImg = true;
		}
		else if("img".equals(parseEvt.getName()))
		{
			if(true==isParsingShrtImg)
			{
				// Each short image fills the slot at imgCount, which the closing img tag then
				// advances.
				newsXmlContent.cNewsDetail.cShImages[imgCount] = new Images();
				newsXmlContent.cNewsDetail.cShImages[imgCount].imgId = Integer.parseInt(Cricbuzz.omitChar(parseEvt.getValue("id"),','));
				newsXmlContent.cNewsDetail.cShImages[imgCount].imgPath = Cricbuzz.omitChar(parseEvt.getValue("ipath"),',');
				newsXmlContent.cNewsDetail.cShImages[imgCount].imgWidth = Integer.parseInt(Cricbuzz.omitChar(parseEvt.getValue("iwth"),','));		
				newsXmlContent.cNewsDetail.cShImages[imgCount].imgHt = Integer.parseInt(Cricbuzz.omitChar(parseEvt.getValue("iht"),','));
				newsXmlContent.cNewsDetail.cShImages[imgCount].enlId = Integer.parseInt(Cricbuzz.omitChar(parseEvt.getValue("enlid"),','));
			}
			else if(true==isParsingEnlImg)
			{
				// Same fields as for short images, stored in cEnlImages, which eImgs must have
				// allocated first.
				newsXmlContent.cNewsDetail.cEnlImages[imgCount] = new Images();
				newsXmlContent.cNewsDetail.cEnlImages[imgCount].imgId = Integer.parseInt(Cricbuzz.omitChar(parseEvt.getValue("id"),','));
				newsXmlContent.cNewsDetail.cEnlImages[imgCount].imgPath = Cricbuzz.omitChar(parseEvt.getValue("ipath"),',');
				newsXmlContent.cNewsDetail.cEnlImages[imgCount].imgWidth = Integer.parseInt(Cricbuzz.omitChar(parseEvt.getValue("iwth"),','));		
				newsXmlContent.cNewsDetail.cEnlImages[imgCount].imgHt = Integer.parseInt(Cricbuzz.omitChar(parseEvt.getValue("iht"),','));
				newsXmlContent.cNewsDetail.cEnlImages[imgCount].enlId = Integer.parseInt(Cricbuzz.omitChar(parseEvt.getValue("enlid"),','));
			}
		}
		else if("idesc".equals(parseEvt.getName()))
		{
			
		}
		else if("eImgs".equals(parseEvt.getName()))
		{
			// Opening the enlarged-image list restarts slot numbering at zero and allocates
			// cEnlImages from its NoOfImgs count.
			imgCount = 0;
			newsXmlContent.cNewsDetail.NoOfEnlImg = Integer.parseInt(Cricbuzz.omitChar(parseEvt.getValue("NoOfImgs"),','));
			newsXmlContent.cNewsDetail.cEnlImages= new Images[newsXmlContent.cNewsDetail.NoOfEnlImg];
			isParsingEnlImg = true;
		}
	}
}
