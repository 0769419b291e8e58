/*
 * Builds the detail view of one news story entirely from the static Cricbuzz.newsDetailParser
 * state, so the parser must already hold the story before executeForm runs. executeForm sets the
 * title and hands the form to displayBorderLayout, which fills a scrollable CENTER column with the
 * headline, an image block and the body text, and may add a SOUTH button. Images are looked up in
 * the shared Cricbuzz.imgTable cache under a key built from the story id, and HttpImgConnection is
 * started when the key is absent. The button leaves for the NewsIndex screen through
 * Cricbuzz.changeForm.
 */
package Screens;

import Cbz.Cricbuzz;
import Cbz.MultiLineLabel;

import Network.HttpImgConnection;

import CyraDor.ImgCacheStore;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.events.FocusListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Border;

/**
 * Screen that shows one story from Cricbuzz.newsDetailParser: headline, an optional image with its
 * caption and every paragraph, and, when the story has more than one paragraph, a button that
 * opens the news list.
 */
public class NewsDetail extends Cbz_Screens {

    /**
     * Keeps the midlet so that exitApp can delegate to it.
     */
    public NewsDetail(Cricbuzz midlet) {
        parentMidlet = midlet;
    }

    public String getScreenName() {
        return "NewsDetail";
    }

    /**
     * backCommand is not used; all layout work is done by displayBorderLayout.
     */
    protected void executeForm(Form f, Command backCommand) {

        f.setTitle("Cricbuzz - Detail News");
        displayBorderLayout(f);
    }

    // This is a nice layout to use when you have content distributed at the sides and the
    // center of the screen.
    private void displayBorderLayout(Form form) {
        form.setLayout(new BorderLayout());

        // we are only dealing with Center/South here, so let's create a container
        // that uses a box layout so elements would appear vertically.
        Container container = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        // Scrolling is set on this column, which holds the headline, the image block and the body
        // text that go into CENTER.
        container.setScrollableY(true);
        /***********************News Headline Text box********************************/
        Container newsHline = new Container(new BoxLayout(BoxLayout.X_AXIS));
        // The screen width and bold font passed here match the preferred width and font set on the
        // label below.
        MultiLineLabel newsHTxt = new MultiLineLabel( Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.headLine,
                Cricbuzz.scrWdth,Cricbuzz.contentFntBld);

        newsHTxt.setEditable(false);
        newsHTxt.setGrowByContent(true);
        newsHTxt.getStyle().setFont( Cricbuzz.contentFntBld );
        newsHTxt.getStyle().setBorder( Border.createEmpty() );
        // Both focus callbacks reapply the same empty border and bold font, so focusing the
        // headline leaves its look unchanged.
        newsHTxt.addFocusListener( new FocusListener(){
            public void focusGained( Component cmp ){
                cmp.getStyle().setBorder( Border.createEmpty() );
                cmp.getStyle().setFont(  Cricbuzz.contentFntBld );
            }
            public void focusLost( Component cmp ){
                cmp.getStyle().setBorder( Border.createEmpty() );
                cmp.getStyle().setFont(  Cricbuzz.contentFntBld );
            }
        });
        newsHTxt.getStyle().setFgColor(0x000000);
        newsHTxt.setPreferredW( Cricbuzz.scrWdth );
        newsHline.addComponent(newsHTxt);
        container.addComponent(newsHline);

        /***********************News Image Text box********************************/
        Container newsImgContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));

        // The image block is built only when the story reports at least one short and one enlarged
        // image and both arrays exist. Otherwise the caption is skipped as well, and
        // newsImgContainer is still added below, empty.
        if (    0 < Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.NoOfShrtImg
            &&  0 < Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.NoOfEnlImg
            &&  null != Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.cEnlImages
            &&  null != Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.cShImages  ) {

            // The label starts with Cricbuzz.animImage as its icon. A cache hit replaces that icon
            // at once; on a miss the label is handed to HttpImgConnection.
            Label imgLabel = new Label(Cricbuzz.animImage);
            imgLabel.getStyle().setBgColor(0xdfdfdf);
            imgLabel.setAlignment(Component.CENTER);
            // A zero bottom margin here and a zero top margin on the caption keep the two gray
            // blocks touching.
            imgLabel.getStyle().setMargin( Component.BOTTOM, 0 );
            newsImgContainer.addComponent(imgLabel);

            // Screens wider than Cricbuzz.scrWdthBarrier use the first enlarged image, and screens
            // at or below it use the first short image. Each size has its own cache key prefix, so
            // both sizes can be cached for one story.
            if( Cricbuzz.scrWdth > Cricbuzz.scrWdthBarrier) {

                int wdth = Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.cEnlImages[0].imgWidth;
                int ht = Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.cEnlImages[0].imgHt;

                // The height comes from the enlarged image's metadata plus 5, whether or not the
                // image is cached; an imgHt of 120 gives a preferred height of 125.
                imgLabel.setPreferredH(ht+5);
                String imgId = "newsEnl_"+String.valueOf(
                        Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.news_id
                    );

                // On a cache hit the icon is set directly and no download is started.
                if( Cricbuzz.imgTable.containsKey(imgId) == true ) {
                    ImgCacheStore imgCache = (ImgCacheStore)Cricbuzz.imgTable.get(imgId);
                    Image img = imgCache.img;
                    imgLabel.setIcon( img );
                    imgLabel.setAlignment( Component.CENTER );
                } else {
                    // The URL is the feed's i_basePath followed by the image's imgPath.
                    String imgUrl = Cricbuzz.newsDetailParser.newsXmlContent.i_basePath +
                                Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.cEnlImages[0].imgPath;
                    try{
                        String imgDesc = Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.cEnlImages[0].imgDesc;
                        HttpImgConnection getImg = new HttpImgConnection(  imgUrl,imgId,imgLabel,imgDesc,wdth,ht);
                        getImg.start();
                    } catch( Exception ex ) {
                        // A failure here is only printed: the label keeps its initial icon and the
                        // rest of the screen is still built.
                        ex.printStackTrace();
                    }
                }
            } else {
                // The news_<id> key has the same format that NewsIndex uses for its short
                // thumbnails, so an image cached by the list can be found here.
                String imgId = "news_"+String.valueOf(
                        Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.news_id
                    );

                if( Cricbuzz.imgTable.containsKey(imgId) == true ) {
                    ImgCacheStore imgCache = (ImgCacheStore)Cricbuzz.imgTable.get(imgId);
                    // On a hit, the height comes from the cached entry's imgHt with no extra 5
                    // pixels. On a miss, it comes from the feed's imgHt plus 5.
                    imgLabel.setPreferredH( imgCache.imgHt );
                    Image img = imgCache.img;
                    imgLabel.setIcon( img );
                } else {
                    int wdth = Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.cShImages[0].imgWidth;
                    int ht = Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.cShImages[0].imgHt;
                    imgLabel.setPreferredH(ht+5);
                    String imgUrl = Cricbuzz.newsDetailParser.newsXmlContent.i_basePath +
                            Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.cShImages[0].imgPath;
                    try{
                        String imgDesc = Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.cShImages[0].imgDesc;
                        HttpImgConnection getImg = new HttpImgConnection(  imgUrl,imgId,imgLabel,imgDesc,wdth,ht);
                        getImg.start();
                    } catch( Exception ex ) {
                        ex.printStackTrace();
                    }
                }
            }

            // The caption always comes from the first short image, even on wide screens where the
            // enlarged image is the one shown.
            TextArea txtImgDesc = new TextArea(Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.cShImages[0].imgDesc );
            txtImgDesc.setGrowByContent( true );
            txtImgDesc.setEditable( false );
            txtImgDesc.getStyle().setBgColor( 0xdfdfdf );
            txtImgDesc.getStyle().setMargin(Component.TOP,0);
            txtImgDesc.getStyle().setFont(  Cricbuzz.contentFnt );
            // Both callbacks reapply the same margin, border, background and font, so focus does
            // not change how the caption looks.
            txtImgDesc.addFocusListener( new FocusListener(){
                public void focusGained( Component cmp ){
                    cmp.getStyle().setMargin(Component.TOP,0);
                    cmp.getStyle().setBorder(Border.createEmpty());
                    cmp.getStyle().setBgColor( 0xdfdfdf );
                    cmp.getStyle().setFont(  Cricbuzz.contentFnt );
                }
                public void focusLost( Component cmp ){
                    cmp.getStyle().setMargin(Component.TOP,0);
                    cmp.getStyle().setBorder(Border.createEmpty());
                    cmp.getStyle().setBgColor( 0xdfdfdf );
                    cmp.getStyle().setFont(  Cricbuzz.contentFnt );
                }
            });
            txtImgDesc.getStyle().setBorder(Border.createEmpty());
            txtImgDesc.setHandlesInput(true);
            newsImgContainer.addComponent(txtImgDesc);
        }
        // The black background is applied even when the block is empty.
        newsImgContainer.getStyle().setBgColor( 0x000000 );
        container.addComponent(newsImgContainer);


        /********************************News Text Content******************************/

        StringBuffer newsContent = new StringBuffer( Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.paras[0] );
        // Every paragraph reaches the text area, each on a line of its own.
        System.out.println(" news Count "+Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail. NoOfParas);
        // paras[0] is read unconditionally before this loop, so paras must hold at least one entry
        // even when NoOfParas is 0. With NoOfParas 3, the text becomes paras[0], a newline,
        // paras[1], a newline, then paras[2].
        for(int paraNo=1;paraNo<Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.NoOfParas;paraNo++ ) {
            newsContent.append( "\n" ).append( Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.paras[paraNo] );
        }

        TextArea txtDetail = new TextArea( newsContent.toString() );

        txtDetail.setGrowByContent(true);
        txtDetail.setEditable(false);
        txtDetail.setHandlesInput(true);

        // As with the headline, focus gain and loss set identical styles, so the body text looks
        // the same with or without focus.
        txtDetail.addFocusListener(new FocusListener(){
            public void focusGained( Component cmp ){
                cmp.getStyle().setBorder( Border.createEmpty() );
                cmp.getStyle().setFont( Cricbuzz.contentFnt );
            }
            public void focusLost( Component cmp ){
                cmp.getStyle().setBorder( Border.createEmpty() );
                cmp.getStyle().setFont( Cricbuzz.contentFnt );
            }
        });
        txtDetail.getStyle().setFont( Cricbuzz.contentFnt );
        container.addComponent(txtDetail);

        // The column goes into CENTER, so it takes whatever space the optional SOUTH button
        // leaves.
        form.addComponent(BorderLayout.CENTER, container);


        // With more than one paragraph, " Complete Story" goes in SOUTH and opens the news list;
        // with one paragraph or fewer there is no SOUTH component.
        if( Cricbuzz.newsDetailParser.newsXmlContent.cNewsDetail.NoOfParas > 1){
            Button moreNews = new Button(" Complete Story");
            moreNews.setPreferredW( 85 );
            moreNews.setAlignment(Component.CENTER);
            form.addComponent(BorderLayout.SOUTH, moreNews);

            moreNews.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {

                    // This records HomeScreen, not this screen's name, under the current
                    // prevScreenState counter, then advances the counter so the next entry gets a
                    // new key. With prevScreenState 4, key "4" maps to HomeScreen and the counter
                    // becomes 5.
                    Cricbuzz.prevStateHash.put( Integer.toString( Cricbuzz.prevScreenState ),"HomeScreen");
                             Cricbuzz.prevScreenState ++;
                    Cricbuzz.nextState="NewsIndex";
                    // isConnectingServer is cleared before changeForm is asked to show the state
                    // held in nextState.
                    Cricbuzz.isConnectingServer=false;
                    Cricbuzz.changeForm( Cricbuzz.nextState);
                }
            });
        }
    }

    protected void cleanUp() {

    }

    /**
     * Delegates the exit to the midlet given to the constructor.
     */
    public void exitApp(){
        parentMidlet.exitApp();
    }

}
