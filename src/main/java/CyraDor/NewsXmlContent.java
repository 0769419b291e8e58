/*
 * Plain public data holders filled by the news parsers. The inner classes are non-static, so each
 * instance needs an enclosing NewsXmlContent, which the parsers supply with this.new or an
 * implicit this.
 */
package CyraDor;

public class NewsXmlContent
{
	public int NoOfMchs;
	public String prefix_url;
	public String postfix_url;
	public int NoOfNews;
	public String s_basePath;
	public String i_basePath;
	/**
	 * One entry per news item of the home-screen list. It is sized from the NNews attribute.
	 */
	public news[] cNewsContent;
	/**
	 * Article detail, filled by NewsDetailParser.
	 */
	public newsDetail cNewsDetail;
	public String resizePrfx;
	public String resizePofx;
	
	/**
	 * paras, cShImages and cEnlImages are sized from NoOfParas, NoOfShrtImg and NoOfEnlImg.
	 */
	public class newsDetail
	{			
		public int news_id;
		public int NoOfRelatedLinks;
		public int NoOfParas;
		public int NoOfShrtImg;
		public int NoOfEnlImg;
		public String headLine;
		public String introText;
		public String[] paras;
		public Images[] cShImages;
		public Images[] cEnlImages;
		public String[] relatedLinks;
	}
	
	public class news
	{			
		public int NoOfSubNews;
		public int news_id;
		public int NoOfParas;
		public String news_Headline;
		public String news_introfulltxt;
		public String[] news_FullStory;
		public String img_path;
		public String intro_fullPath;
		public String img_Desc;
		public String topicHeadline;
		public String enl_img_path;
		public int img_width;
		public int img_height;
		public int enl_img_wth;
		public int enl_img_ht;
		public int NoOfImages;
		public int NoOFShrtImages;
		public int NoOfEnlImages;
		public Images[] cShtImages;
	}
	
	/**
	 * One image. imgWidth and imgHt are read from the iwth and iht attributes.
	 */
	public class Images
	{
		public int imgId;
		public int imgWidth;
		public int imgHt;
        public int imgDispWidth;
        public int imgDispHeight;
		public String imgDesc;
		public String imgPath;
		public int enlId;
	}
}
