/*
 * Builds the scrollable list of latest stories from the static Cricbuzz.newsScreenParser state,
 * which must be filled before executeForm runs. Each entry is a row with an optional thumbnail
 * beside the headline, followed by an intro text on screens wide enough and a thin separator.
 * Thumbnails come from the shared Cricbuzz.imgTable cache, or HttpImgConnection is started to
 * fetch them. The headline and the intro both open the detail screen through
 * Cricbuzz.navigateToDetailNews, using the entry's index.
 */
package Screens;

import Cbz.Cricbuzz;

import Network.HttpImgConnection;

import CyraDor.ImgCacheStore;

import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.FocusListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Border;

public class NewsIndex extends Cbz_Screens {

    /**
     * Keeps the midlet so that exitApp can delegate to it.
     */
    public NewsIndex(Cricbuzz midlet) {
        parentMidlet = midlet;
    }

    public String getScreenName() {
        return "NewsIndex";
    }

    /**
     * Entries are built from index 2 onward, after the two on the home screen, and the loop stops
     * at NoOfNews or at the first null entry, whichever comes first.
     */
    protected void executeForm(Form f, Command backCommand) {
        f.setTitle("Cricbuzz - Latest News");


        BoxLayout bxLayout = new BoxLayout(BoxLayout.Y_AXIS);
        f.setLayout(bxLayout);

        int NoOfNews = Cricbuzz.newsScreenParser.newsXmlContent.NoOfNews;
        // newsImgDisplay caps how many entries get a thumbnail: by default every entry, but only 3
        // when the screen is no wider than scrWdthBarrier.
        int newsImgDisplay =NoOfNews;
        // imgCount grows only for entries that actually get a thumbnail, so entries without short
        // images do not use up the cap.
        int imgCount = 0;

        if (  Cricbuzz.scrWdth  <= Cricbuzz.scrWdthBarrier ) {
            newsImgDisplay=3;
        }

        Container newsContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        for (int newsCount = 2; newsCount < NoOfNews && Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount] != null; newsCount++) {

            Container newsContainer_Single = new Container(new BoxLayout(BoxLayout.Y_AXIS));

            // This final copy of the loop index is what the anonymous key handlers below pass to
            // navigateToDetailNews.
            final  int nwCount = newsCount;

            // This horizontal row holds the thumbnail, when there is one, to the left of the
            // headline.
            Container newsImgContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
            if (  imgCount < newsImgDisplay &&  newsCount < NoOfNews) {
                if ( Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].NoOFShrtImages > 0) {
                    imgCount++;

                    // This uses the same news_<id> key format as the detail screen's short image,
                    // so either screen can reuse the other's cached image.
                    String newsId = "news_" + Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].news_id;

                    int ht = Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].cShtImages[0].imgHt;
                    int wdth = Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].cShtImages[0].imgWidth;

                    // The thumbnail is scaled to 65 pixels wide, keeping its aspect ratio, using
                    // integer division; a 130x100 image gives 65*100/130 = 50. The division
                    // requires a non-zero wdth.
                    int displayHt = 65 * ht / wdth;
                    Label imgLabel = new Label();
                    imgLabel.setPreferredW(65);
                    imgLabel.getStyle().setMargin(0, 0, 0, 0);
                    imgLabel.getStyle().setPadding(0, 0, 0, 0);
                    imgLabel.getStyle().setBorder(Border.createLineBorder(1));
                    imgLabel.setPreferredH(displayHt);
                    imgLabel.setEnabled(false);
                    newsImgContainer.addComponent(imgLabel);

                    // On a cache hit the icon is set at once; otherwise the sized, empty label is
                    // handed to HttpImgConnection.
                    if (true == Cricbuzz.imgTable.containsKey(newsId)) {
                        ImgCacheStore imgCache = (ImgCacheStore) Cricbuzz.imgTable.get(newsId);
                        Image img = imgCache.img;
                        imgLabel.setIcon(img);
                    } else {
                        // The URL is prefix_url, then imgPath, then postfix_url, which is a
                        // different base from the detail screen's i_basePath.
                        String imgUrl = Cricbuzz.newsScreenParser.newsXmlContent.prefix_url +
                                Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].cShtImages[0].imgPath +
                                Cricbuzz.newsScreenParser.newsXmlContent.postfix_url;

                        try {
                            String imgDesc = Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].cShtImages[0].imgDesc;
                            newsId = "news_" + Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].news_id;
                            imgLabel.setPreferredH(displayHt);
                            HttpImgConnection getImg = new HttpImgConnection(imgUrl, newsId, imgLabel, imgDesc, wdth, ht);
                            getImg.start();
                        } catch (Exception ex) {
                            // A failure is only printed; the label stays in the row at its
                            // computed size, without an icon.
                            ex.printStackTrace();
                        }
                    }
                }


            }

            Container newsIntroHline_Container= new Container( new BoxLayout(BoxLayout.Y_AXIS) );

            // Key code -5 on release opens the detail screen for this entry's index.
            final TextArea newsHline = new TextArea( Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].news_Headline ){
                public void keyReleased(int key) {
                    if( key == -5){
                        Cricbuzz.navigateToDetailNews( nwCount );
                    }
                }
            };
            newsHline.getStyle().setBorder( Border.createEmpty() );
            newsHline.getStyle().setPadding(1,1,1,1);
            newsHline.setEditable(false);
            newsHline.getStyle().setFgColor( 0x000000 );
            newsHline.getStyle().setBgTransparency( 150 );
            // Gaining focus paints the headline in Cricbuzz.focusBgColor, and losing focus
            // restores white. Margins, padding, font and transparency are the same in both
            // callbacks.
            newsHline.addFocusListener( new FocusListener(){
                public void focusGained( Component cmp ){
                    cmp.getStyle().setBgColor( Cricbuzz.focusBgColor );
                    cmp.getStyle().setFgColor( 0x000000 );
                    cmp.getStyle().setBorder( Border.createEmpty() );
                    cmp.getStyle().setFont(  Cricbuzz.contentFntBld );
                    cmp.getStyle().setMargin(2,2,2,2);
                    cmp.getStyle().setPadding(1,1,1,1);
                    cmp.getStyle().setBgTransparency( 150 );
                }
                public void focusLost( Component cmp ){
                    cmp.getStyle().setBgTransparency( 150 );
                    cmp.getStyle().setFgColor( 0x000000 );
                    cmp.getStyle().setBorder( Border.createEmpty() );
                    cmp.getStyle().setFont(  Cricbuzz.contentFntBld );
                    cmp.getStyle().setMargin(2,2,2,2);
                    cmp.getStyle().setPadding(1,1,1,1);
                    cmp.getStyle().setBgColor( 0xffffff );
                }
            });
            newsHline.getStyle().setFont(  Cricbuzz.contentFntBld );
            newsImgContainer.addComponent(newsHline);

            // The intro appears when the screen width is at least scrWdthBarrier. At exactly that
            // width, an entry gets the intro and the 3-thumbnail cap above also applies.
            if( Cricbuzz.scrWdth >= Cricbuzz.scrWdthBarrier ){

                final TextArea newsIntro = new TextArea(Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].news_introfulltxt) {
                    // The intro reacts to key code -5 on press, while the headline reacts on
                    // release; both open the same entry.
                    public void keyPressed(int key) {
                        if( key == -5){
                            Cricbuzz.navigateToDetailNews( nwCount );
                        }
                    }
                };

                newsIntro.setEditable(false);
                // The intro's focus changes recolor the headline rather than the intro, so the
                // entry looks selected while either part has focus.
                newsIntro.addFocusListener(new FocusListener() {

                    public void focusGained(Component cmp) {
                        newsIntro.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setFgColor(0x000000);
                        newsHline.getStyle().setBgColor(Cricbuzz.focusBgColor);
                        cmp.getStyle().setFont(Cricbuzz.contentFnt);
                    }

                    public void focusLost(Component cmp) {

                        newsHline.getStyle().setBgColor(0xffffff);
                        newsIntro.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setFont(Cricbuzz.contentFnt);
                    }
                });
                newsIntro.getStyle().setFont( Cricbuzz.contentFnt );
                newsIntro.getStyle().setBorder(Border.createEmpty());
                newsIntroHline_Container.addComponent(newsIntro);

            }

            newsImgContainer.getStyle().setMargin(2,2,2,2);
            newsImgContainer.getStyle().setPadding(2,2,2,2);
            newsImgContainer.getStyle().setBgColor(0x000000);
            newsContainer_Single.addComponent(newsImgContainer);
            newsContainer_Single.addComponent(newsIntroHline_Container);
            // No separator is added after index NoOfNews-1. With NoOfNews 6, entries 2 to 4 get
            // one and entry 5 does not. If the loop stops early on a null entry, the last entry
            // built still has a separator.
            if( newsCount < NoOfNews-1){
                Label newsSeperator = new Label("");
                    newsSeperator.getStyle().setPadding(0,0,0,0);
                    newsSeperator.getStyle().setMargin(0,0,0,0);
                    newsSeperator.setPreferredH(1);
                    newsSeperator.setPreferredW(Cricbuzz.scrWdth);
                    newsSeperator.getStyle().setBgColor(0x5F5F5F);
                    newsContainer_Single.addComponent(newsSeperator);

            }
            newsContainer.addComponent(newsContainer_Single);

        }
        // Scrolling is set on the list container, which is then added to the form.
        newsContainer.setScrollableY(true);
        f.addComponent(newsContainer);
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
