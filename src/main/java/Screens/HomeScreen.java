/*
 * Builds the home screen: a vertically scrolling form whose centre stacks one latest-match block
 * above two news items and a More News button. executeForm sets the title and calls
 * displayBorderLayout, which fills one container through displayMatches and another through
 * displayNews. Both read static data held on Cricbuzz (homeScreenParser, newsScreenParser,
 * imgTable, screen width and fonts), so those parsers must already hold parsed content before the
 * form is built. A news thumbnail comes from imgTable when its key is cached; otherwise an
 * HttpImgConnection thread is started and handed the label. More News records this screen in the
 * back-navigation history before switching forms.
 */
package Screens;

import Cbz.Cricbuzz;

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

public class HomeScreen extends Cbz_Screens {

    /**
     * Returns the fixed name "HomeScreen", the same literal the More News handler stores in the
     * history table.
     */
    public String getScreenName() {
        return "HomeScreen";
    }

    /**
     * Keeps the midlet in the inherited parentMidlet field so exitApp can delegate to it.
     */
    public HomeScreen(Cricbuzz mid) {
        parentMidlet = mid;
    }

    /**
     * Sets the title first, then rebuilds the whole body through displayBorderLayout.
     */
    protected void executeForm(final Form f, Command backCommand) {
        f.setTitle("Cricbuzz - Live Matches and News");
        displayBorderLayout(f);
    }

    /**
     * The match block is added before the news block, so matches appear on top. Both inner
     * containers are made non-scrollable and the form scrolls on Y, so the stacked column scrolls
     * as one unit instead of each section scrolling on its own.
     */
    public void displayBorderLayout(final Form f) {
        Container mchContainer = null;
        Container newsContainer = null;
        f.setLayout(new BorderLayout());
        Container mchNewsContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        mchContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        displayMatches(mchContainer);
        mchNewsContainer.addComponent(mchContainer);
        mchContainer.setScrollable(false);
        newsContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        displayNews(newsContainer);
        newsContainer.setScrollable(false);
        mchNewsContainer.addComponent(newsContainer);
        f.addComponent(BorderLayout.CENTER, mchNewsContainer);
        f.setScrollableY(true);
    }

    /**
     * Shows at most one match, because the loop bound combines NoOfMatches with mchNo < 1: a count
     * of 0 leaves only the header, and any count of 1 or more gives exactly one block. Each block
     * is a row with team 0's flag, an "A vs B" name and team 1's flag, followed by either the
     * preview layout or the score layout. cTeam needs at least two entries.
     */
    public void displayMatches(final Container mchContainer) {
        mchContainer.addComponent(Cricbuzz.getHeaderLabel("Latest Matches"));
        for (int mchNo = 0; mchNo < Cricbuzz.homeScreenParser.homeScreenMchContent.NoOfMatches && mchNo < 1; mchNo++) {
            Container mchsContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
            Container mchNameContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
            Label flgLabel = Cricbuzz.getFlagLabel((Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].cTeam[0].Id));
            mchNameContainer.addComponent(flgLabel);
            String mName = (Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].cTeam[0].sName) + " vs " + (Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].cTeam[1].sName);
            Label mchName = new Label(mName);
            mchName.getStyle().setFgColor(0x00000);
            mchName.getStyle().setFont(Cricbuzz.contentFntBld);
            mchNameContainer.addComponent(mchName);
            flgLabel = Cricbuzz.getFlagLabel((Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].cTeam[1].Id));
            mchNameContainer.addComponent(flgLabel);
            mchsContainer.addComponent(mchNameContainer);
            // Matches not yet started (no innings) show only status and a preview button
            if (("preview".equals(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].mch_state) || "nextlive".equals(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].mch_state))
                    && ((Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].noOfInnings == 0))) {

                // The status is shown in a non-editable TextArea styled as plain text; the focus
                // listener reapplies the same font, padding and empty border, so gaining or losing
                // focus leaves its look unchanged.
                Container previewContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
                String status = Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].mch_status;
                TextArea hdrPrvw = new TextArea(status);
                hdrPrvw.getStyle().setBorder(Border.createEmpty());
                hdrPrvw.addFocusListener(new FocusListener() {

                    public void focusGained(Component cmp) {
                        cmp.getStyle().setFont(Cricbuzz.contentFnt);
                        cmp.getStyle().setPadding(1, 1, 1, 1);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }

                    public void focusLost(Component cmp) {
                        cmp.getStyle().setFont(Cricbuzz.contentFnt);
                        cmp.getStyle().setPadding(1, 1, 1, 1);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }
                });
                hdrPrvw.setEnabled(true);
                hdrPrvw.setEditable(false);
                hdrPrvw.getStyle().setPadding(1, 1, 1, 1);
                hdrPrvw.getStyle().setBorder(Border.createEmpty());
                hdrPrvw.getStyle().setFont(Cricbuzz.contentFnt);
                hdrPrvw.getStyle().setFgColor(0x00000);
                hdrPrvw.setAlignment(Component.LEFT);
                hdrPrvw.setFocus(false);
                previewContainer.addComponent(hdrPrvw);
                mchsContainer.addComponent(previewContainer);
                // The Preview button is added only when dataPath is longer than two characters, so
                // a dataPath of length 0 to 2 shows the status with no button.
                if (Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].dataPath.length() > 2) {
                    Container btnContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
                    Button prvBtn = Cricbuzz.getPreview_Commbutton("Preview", mchNo);
                    btnContainer.addComponent(prvBtn);
                    mchsContainer.addComponent(btnContainer);
                }
            } else {
                // This branch covers every match not in the preview or nextlive state, and also
                // preview or nextlive matches that already have innings. It reads the first
                // innings of the first team score, for example "A 245/3" followed by "(Ovrs
                // :42.1)".
                Container mchScrOvrsContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
                String mchScr = (Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].cTeamScores[0].sName) + " " + (Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].cTeamScores[0].cInngsScores[0].runs) + "/" + (Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].cTeamScores[0].cInngsScores[0].wkts);
                Label mchScrs = new Label(mchScr);
                mchScrs.getStyle().setFgColor(0x00000);
                mchScrs.getStyle().setFont(Cricbuzz.contentFntBld);
                mchScrOvrsContainer.addComponent(mchScrs);
                String mchOvr = "(Ovrs :" + (Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].cTeamScores[0].cInngsScores[0].ovrs) + ")";
                Label mchOvrs = new Label(mchOvr);
                mchOvrs.getStyle().setFgColor(0x00000);
                mchOvrs.getStyle().setFont(Cricbuzz.contentFnt);
                mchScrOvrsContainer.addComponent(mchOvrs);
                mchsContainer.addComponent(mchScrOvrsContainer);
                String status = Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].mch_status;
                // Growing by content lets a long status wrap over several lines instead of being
                // cut to one.
                TextArea txtHline = new TextArea();
                txtHline.setText(status);
                txtHline.setGrowByContent(true);
                txtHline.setEditable(false);
                txtHline.setEnabled(true);
                txtHline.getStyle().setBorder(Border.createEmpty());
                txtHline.setFocus(false);
                txtHline.getStyle().setFont(Cricbuzz.contentFnt);
                txtHline.addFocusListener(new FocusListener() {

                    public void focusGained(Component cmp) {
                        cmp.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setFont(Cricbuzz.contentFnt);
                    }

                    public void focusLost(Component cmp) {
                        cmp.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setFont(Cricbuzz.contentFnt);
                    }
                });
                mchsContainer.addComponent(txtHline);
                Container btnContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
                Button btComm = Cricbuzz.getPreview_Commbutton("Commentary", mchNo);
                Button btScr = Cricbuzz.getScrButton("Scorecard", mchNo);
                btnContainer.addComponent(btComm);
                // Commentary is always shown, but Scorecard only when the screen width is strictly
                // greater than scrWdthBarrier. displayNews uses >= for its intro text, so at a
                // width exactly equal to the barrier the intro appears while the Scorecard button
                // does not.
                if (Cricbuzz.scrWdth > Cricbuzz.scrWdthBarrier) {
                    btnContainer.addComponent(btScr);
                }
                mchsContainer.addComponent(btnContainer);
                mchsContainer.getStyle().setBorder(Border.createEmpty());
            }
            mchContainer.addComponent(mchsContainer);
        }
    }

    /**
     * Renders exactly two news items, indexes 0 and 1, whatever the parser holds, so cNewsContent
     * must have at least two entries. Each item is a row holding an optional thumbnail and the
     * headline, then the intro text on wide screens, then a separator after the first item only. A
     * More News button row closes the section.
     */
    public void displayNews(final Container newsContainer) {
        newsContainer.addComponent(Cricbuzz.getHeaderLabel("Latest News"));
        Image img;
        for (int newsCount = 0; newsCount < 2; newsCount++) {
            Container newsContainer_Single = new Container(new BoxLayout(BoxLayout.Y_AXIS));
            // Copied into a final local so the anonymous TextArea subclasses can capture the index
            // they pass to navigateToDetailNews.
            final int nwCount = newsCount;
            Container newsImgContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
            // A thumbnail is built only when the item has at least one short image, and only the
            // first image is used.
            if (Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].NoOFShrtImages > 0) {
                String newsId = "news_" + (Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].news_id);
                Label imgLabel = new Label();
                // The label is fixed at 65 px wide with a 1 px line border and is disabled, so it
                // is not interactive.
                imgLabel.setPreferredW(65);
                imgLabel.getStyle().setMargin(0, 0, 0, 0);
                imgLabel.getStyle().setPadding(2, 2, 2, 2);
                imgLabel.getStyle().setBorder(Border.createLineBorder(1));
                imgLabel.setEnabled(false);
                newsImgContainer.addComponent(imgLabel);
                int ht = Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].cShtImages[0].imgHt;
                int wdth = Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].cShtImages[0].imgWidth;
                // Height scaled to keep the aspect ratio at a 65px wide thumbnail
                int displayHt = 65 * ht / wdth;
                // Multiplying before dividing keeps integer precision: a 320 wide by 240 high
                // image gives 65 * 240 / 320 = 48. A width of 0 throws ArithmeticException here.
                imgLabel.setPreferredH(displayHt);
                // The cache key is "news_" plus the news id. On a hit the stored image is set at
                // once. On a miss the URL is prefix_url + imgPath + postfix_url, and the started
                // thread gets the label, id, description and original size while the label keeps
                // its sized blank space.
                if (true == Cricbuzz.imgTable.containsKey(newsId)) {
                    ImgCacheStore imgCache = (ImgCacheStore) Cricbuzz.imgTable.get(newsId);
                    img = imgCache.img;
                    imgLabel.setIcon(img);
                } else {
                    String imgUrl = Cricbuzz.newsScreenParser.newsXmlContent.prefix_url + Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].cShtImages[0].imgPath + Cricbuzz.newsScreenParser.newsXmlContent.postfix_url;
                    try {
                        String imgDesc = Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].cShtImages[0].imgDesc;
                        String imgId = "news_" + (Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].news_id);
                        imgLabel.setPreferredH(displayHt);
                        HttpImgConnection getImg = new HttpImgConnection(imgUrl, imgId, imgLabel, imgDesc, wdth, ht);
                        getImg.start();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            Container newsIntroHline_Container = new Container(new BoxLayout(BoxLayout.Y_AXIS));
            // Releasing key code -5 on the headline opens the detail view for this item's index.
            // The intro below reacts to the same code on key press instead.
            final TextArea newsHline = new TextArea(Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].news_Headline) {

                public void keyReleased(int val) {
                    if (val == -5) {
                        Cricbuzz.navigateToDetailNews(nwCount);
                    }
                }
            };
            newsHline.getStyle().setBorder(Border.createEmpty());
            newsHline.getStyle().setMargin(0, 0, 0, 0);
            newsHline.getStyle().setPadding(1, 1, 1, 1);
            newsHline.setEditable(false);
            newsHline.getStyle().setBgColor(0xffffff);
            newsHline.getStyle().setBgTransparency(0);
            // Focus makes the background opaque light grey. focusLost sets it back to white but
            // leaves transparency at 255, so after the first focus the headline stays opaque white
            // rather than transparent.
            newsHline.addFocusListener(new FocusListener() {

                public void focusGained(Component cmp) {
                    cmp.getStyle().setFgColor(0x000000);
                    cmp.getStyle().setBgTransparency(255);
                    cmp.getStyle().setBgColor(0xefefef);
                    cmp.getStyle().setBorder(Border.createEmpty());
                    cmp.getStyle().setFont(Cricbuzz.contentFntBld);
                    cmp.getStyle().setMargin(0, 0, 0, 0);
                    cmp.getStyle().setPadding(1, 1, 1, 1);
                }

                public void focusLost(Component cmp) {
                    cmp.getStyle().setFgColor(0x000000);
                    cmp.getStyle().setBgColor(0xffffff);
                    cmp.getStyle().setBorder(Border.createEmpty());
                    cmp.getStyle().setFont(Cricbuzz.contentFntBld);
                    cmp.getStyle().setMargin(0, 0, 0, 0);
                    cmp.getStyle().setPadding(1, 1, 1, 1);
                }
            });
            // This margin of 2 only lasts until the first focus change, because both focus
            // handlers reset the margin to 0.
            newsHline.getStyle().setMargin(2, 2, 2, 2);
            newsHline.getStyle().setFont(Cricbuzz.contentFntBld);
            newsImgContainer.addComponent(newsHline);
            // The intro text is added only when the screen width is at least scrWdthBarrier.
            if (Cricbuzz.scrWdth >= Cricbuzz.scrWdthBarrier) {
                final TextArea newsIntro = new TextArea(Cricbuzz.newsScreenParser.newsXmlContent.cNewsContent[newsCount].news_introfulltxt) {

                    public void keyPressed(int val) {
                        if (val == -5) {
                            Cricbuzz.navigateToDetailNews(nwCount);
                        }
                    }
                };
                newsIntro.setEditable(false);
                newsIntro.addFocusListener(new FocusListener() {

                    // Focusing the intro also tints the headline with focusBgColor, so the whole
                    // item reads as selected; focusLost restores the headline to white.
                    public void focusGained(Component cmp) {
                        newsHline.getStyle().setBgTransparency(255);
                        newsHline.getStyle().setBgColor(Cricbuzz.focusBgColor);
                        newsIntro.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setFgColor(0x000000);
                        cmp.getStyle().setFont(Cricbuzz.contentFnt);
                    }

                    public void focusLost(Component cmp) {
                        newsHline.getStyle().setBgColor(0xffffff);
                        newsIntro.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setFont(Cricbuzz.contentFnt);
                    }
                });
                newsIntro.getStyle().setFont(Cricbuzz.contentFnt);
                newsIntro.getStyle().setBorder(Border.createEmpty());
                newsIntroHline_Container.addComponent(newsIntro);
            }
            newsImgContainer.getStyle().setMargin(2, 2, 2, 2);
            newsImgContainer.getStyle().setPadding(2, 2, 2, 2);
            newsImgContainer.getStyle().setBackgroundGradientStartColor(0x00000);
            newsImgContainer.getStyle().setBackgroundGradientEndColor(0xffffff);
            newsContainer_Single.addComponent(newsImgContainer);
            newsContainer_Single.addComponent(newsIntroHline_Container);
            // The separator is added only after item 0, so no line sits between the last item and
            // the button. It is a 1 px high, screen-wide grey label.
            if (newsCount < 1) {
                Label newsSeperator = new Label("");
                newsSeperator.getStyle().setPadding(0, 0, 0, 0);
                newsSeperator.getStyle().setMargin(0, 0, 0, 0);
                newsSeperator.setPreferredH(1);
                newsSeperator.setPreferredW(Cricbuzz.scrWdth);
                newsSeperator.getStyle().setBgColor(0x5f5f5f);
                newsContainer_Single.addComponent(newsSeperator);
            }
            newsContainer.addComponent(newsContainer_Single);
        }
        // The name is reused for the button row that holds More News.
        Container newsImgContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
        Button moreNews = new Button("More News");
        moreNews.setPreferredW(85);
        moreNews.setAlignment(Component.CENTER);
        moreNews.addActionListener(new ActionListener() {

            // Stores "HomeScreen" under the current prevScreenState key and then increments the
            // counter, so key n names the screen left at step n. nextState and isConnectingServer
            // are set before changeForm, which then receives nextState.
            public void actionPerformed(ActionEvent evt) {
                Cricbuzz.prevStateHash.put(Integer.toString(Cricbuzz.prevScreenState), "HomeScreen");
                Cricbuzz.prevScreenState++;
                Cricbuzz.nextState = "NewsIndex";
                Cricbuzz.isConnectingServer = false;
                Cricbuzz.changeForm(Cricbuzz.nextState);
            }
        });
        newsImgContainer.addComponent(moreNews);
        newsContainer.addComponent(newsImgContainer);
    }

    /**
     * This screen holds no resources to release.
     */
    protected void cleanUp() {
    }

    /**
     * Exit goes through the midlet, which owns the application lifecycle.
     */
    public void exitApp() {
        parentMidlet.exitApp();
    }
}
