/*
 * Builds a match scorecard screen from parsed scorecard data held in static fields of the midlet
 * class. The screen has a combo box of innings at the top and a three-tab pane in the centre for
 * batting, bowling and match details. executeForm sets the title and the innings list, then calls
 * displayTabs for innings 0, and calls it again each time the combo selection changes. displayTabs
 * creates fresh tab containers and fills them through displayBtgTab, displayBwlngTab and
 * displayMoreInngsTab, in that order. Table columns are sized as fractions of the screen width,
 * kept in the shared sizes and hdr arrays, which each table method rewrites before it uses them.
 * All match-level details come from the first entry of the parsed match array.
 */
package Screens;

import Cbz.Cricbuzz;
import Cbz.MultiLineLabel;

import com.sun.lwuit.ComboBox;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.TabbedPane;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.events.FocusListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.FlowLayout;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.Style;

/**
 * Screen subclass whose inherited parentMidlet is set by the constructor and used by exitApp.
 */
public class ScoreCard extends Cbz_Screens {
    /**
     * Heading style shared by every column heading in both tables. getPlyrStyleLabel copies its
     * background, font, padding and margin into each heading label, so executeForm must set them
     * before the tabs are first built.
     */
    private Style hdrStyle = new Style();
    /**
     * Column width fractions of the screen width, indexed by column: displayBtgTab writes indexes
     * 0-4 and displayBwlngTab writes 0-7. A fraction of 0 gives a zero-width label, which is how
     * narrow layouts drop columns. Both table methods write here and displayTabs runs batting
     * first, so the bowling values are the ones left afterwards.
     */
    private double[] sizes = new double[8];
    /**
     * Column heading texts, matched by index to the entries of sizes.
     */
    private String[] hdr = new String[8];
    
    /**
     * Keeps the midlet so exitApp can delegate to it.
     */
    public ScoreCard(Cricbuzz midlet) {
            parentMidlet = midlet;
    }

    public String getScreenName() {
            return "ScoreCard";
    }

    /**
     * Builds the screen in a fixed order: title style and text, the optional removal of the
     * standings command, the heading style, the innings combo, the tabs for innings 0, and finally
     * a refresh request for this match's scorecard file. backCommand is not used here.
     */
    protected void executeForm(final Form form, Command backCommand) {
        // Asks the VM to collect garbage before the many components below are allocated; the VM is
        // free to ignore the request.
        System.gc();
        form.getTitleComponent().getStyle().setFont(Cricbuzz.contentFntBld);
        form.getTitleComponent().setAlignment(Label.CENTER);

        // The standings command is removed only when the URL is present but shorter than two
        // characters, for example an empty string. A null URL leaves the command in place. It is
        // removed from the form the screen manager reports as current.
        if (null != Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].standingsUrl
            && Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].standingsUrl.length() < 2) {
            Cricbuzz.cbzScreens.getCurrentForm().removeCommand(Cricbuzz.standingsCommand);
        }

        // Headings use a bold font, the app's header background and black text. Padding is top 1,
        // bottom 1, left 2, right 3, following LWUIT's top, bottom, left, right order, and there
        // is no margin.
        hdrStyle.setFont(Cricbuzz.contentFntBld);
        hdrStyle.setBgColor(Cricbuzz.hdrBgColor);
        hdrStyle.setFgColor(0x000000);
        hdrStyle.setPadding(1,1,2,3);
        hdrStyle.setMargin(0,0,0,0);

        // Title is built as "<sName of team 0> vs <sName of team 1> , <startDate>", all taken from
        // the first match entry.
        String formTitle = Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].cTeam[0].sName + " vs "
         + Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].cTeam[1].sName + " , "
         + Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].startDate;

        form.setTitle(formTitle);

        form.setLayout(new BorderLayout());

        // Adds one combo entry per innings, in innings order, so the combo index equals the
        // innings index later passed to displayTabs. cInngs must hold at least noOfInnings
        // entries.
        List inngsList = new List();
        String lstString = null;
        for(int inngsCount = 0; inngsCount < Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].noOfInnings; inngsCount++) {
            // For match types "T20I" and "ODI" an entry reads like "X 250/8". Any other type,
            // including a null type, also inserts inngsDesc: "X <inngsDesc> 250/8".
            if( "T20I".equals(Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].type)
                || "ODI".equals(Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].type) ) {
                lstString = Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[inngsCount].battingTeamName + " "
                                + Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[inngsCount].runs + "/" + Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[inngsCount].wkts;
            } else {
                lstString = Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[inngsCount].battingTeamName + " " + Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[inngsCount].inngsDesc
                                 + " " + Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[inngsCount].runs + "/" + Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[inngsCount].wkts;
            }
            inngsList.addItem(lstString);
        }

        // The combo shares the list's model instead of copying the items. Its preferred width is
        // half the screen, so a 240-pixel screen gives 120; the foreground value 0xFF is pure
        // blue.
        final ComboBox inngsComboBox = new ComboBox(inngsList.getModel());
		int cmpWdth = (int)(Cricbuzz.scrWdth * 0.50);
		inngsComboBox.setPreferredW(cmpWdth);
        inngsComboBox.getStyle().setFgColor(0xFF);
        form.addComponent(BorderLayout.NORTH, inngsComboBox);
        // Each selection rebuilds all three tabs for the chosen innings on the same form.
        inngsComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                int selectedIndx = inngsComboBox.getSelectedIndex();
                displayTabs(selectedIndx, form);
            }
        });

        // The first view always shows innings 0. This indexes cInngs[0] even when noOfInnings is
        // 0.
        displayTabs(0, form);

        // Passes this match's data path followed by "scorecard.xml" to the midlet's refresh
        // routine, and only after the form is fully built.
        Cricbuzz.refreshForm(Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].dataPath + "scorecard.xml");
    }

    /**
     * Creates a new tab pane with three empty vertical containers, puts it in the form's centre
     * and fills each tab for the given innings. Batting must be built before bowling because both
     * rewrite sizes and hdr. The form itself is made non-scrollable; scrolling happens inside each
     * tab container, which the fill methods set scrollable on the Y axis.
     */
    private void displayTabs(int selectedInngs, final Form form) {
        TabbedPane scrCardTabs = new TabbedPane();
        form.setScrollable(false);
        scrCardTabs.getStyle().setFont(Cricbuzz.contentFntBld);

        Container btsmScrContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        scrCardTabs.addTab("Batting", btsmScrContainer);
        // Only the first tab's title component gets an explicit black background.
        scrCardTabs.getTabComponentAt(0).getStyle().setBgColor(0x000000);
        Container bwlScrContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        scrCardTabs.addTab("Bowling", bwlScrContainer);

        Container mchInfoContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        scrCardTabs.addTab("More", mchInfoContainer);

        form.addComponent(BorderLayout.CENTER, scrCardTabs);
        // Batsman Board starts here
        displayBtgTab(selectedInngs, form, btsmScrContainer);
        // Bowling Board starts here
        displayBwlngTab(selectedInngs, form, bwlScrContainer);
        // Match Info starts here
        displayMoreInngsTab(selectedInngs, form, mchInfoContainer);
        // These assignments drop the local references only; the form and the tab pane still hold
        // the components.
        scrCardTabs = null;
        btsmScrContainer = null;
        bwlScrContainer = null;
        mchInfoContainer = null;
    }

    /**
     * Fills the batting tab with a heading row, then for each batsman a row of name and figures
     * plus a full-width dismissal line, then the extras and fall-of-wickets blocks when they have
     * data. The headings switch layout at a 200-pixel screen width, while the cell text switches
     * at scrWdthBarrier.
     */
    private void displayBtgTab(int selectedInngs, final Form form, Container btsmnScrContainer) {
        String labelString = null;
        System.gc();
        // Below 200 pixels there are three visible columns: name 47%, "R(B)" 29.5% and "4s/6s"
        // 20%, with the last two columns zero-width; a 176-pixel screen gives 82, 51, 35, 0, 0.
        // Otherwise there are five columns at 44/15/15/12/12 percent, which gives 105, 36, 36, 28,
        // 28 on 240 pixels.
        if(Cricbuzz.scrWdth < 200) {
            sizes[0] = 0.47;
            sizes[1] = 0.295;
            sizes[2] = 0.20;
            sizes[3] = 0;
            sizes[4] = 0;
            hdr[0] = "Players";
            hdr[1] = "R(B)";
            hdr[2] = "4s/6s";
            hdr[3] = "";
            hdr[4] = "";
        } else {
            sizes[0] = 0.44;
            sizes[1] = 0.15;
            sizes[2] = 0.15;
            sizes[3] = 0.12;
            sizes[4] = 0.12;
            hdr[0] = "Players";
            hdr[1] = "R";
            hdr[2] = "B";
            hdr[3] = "4s";
            hdr[4] = "6s";
        }
	
        btsmnScrContainer.setScrollableY(true);
        btsmnScrContainer.getStyle().setMargin(2, 1, 2, 1);
        // Heading row of five labels laid out left to right. Each is made by getPlyrStyleLabel
        // with height 0, so headings keep their natural height.
        Container hdrContainer = new Container(new FlowLayout());

		int cmpWdth = (int)(Cricbuzz.scrWdth * sizes[0]);
        Label hdrName = getPlyrStyleLabel(hdr[0], cmpWdth, 0, hdrStyle, Cricbuzz.contentFntBld);
        // The name heading is left-aligned after creation because getPlyrStyleLabel right-aligns
        // every label.
        hdrName.setAlignment(Component.LEFT);
        hdrContainer.addComponent(hdrName);
        hdrName = null;

		cmpWdth = (int)(Cricbuzz.scrWdth * sizes[1]);
        Label hdrR = getPlyrStyleLabel(hdr[1], cmpWdth, 0, hdrStyle, Cricbuzz.contentFntBld);
        hdrContainer.addComponent(hdrR);
        hdrR = null;
		cmpWdth = (int)(Cricbuzz.scrWdth * sizes[2]);
        Label hdrB = getPlyrStyleLabel(hdr[2], cmpWdth, 0, hdrStyle, Cricbuzz.contentFntBld);
        hdrContainer.addComponent(hdrB);
        hdrB = null;
        cmpWdth = (int)(Cricbuzz.scrWdth * sizes[3]);
        Label hdrFrs = getPlyrStyleLabel(hdr[3], cmpWdth, 0, hdrStyle, Cricbuzz.contentFntBld);
        hdrContainer.addComponent(hdrFrs);
        hdrFrs = null;
		cmpWdth = (int)(Cricbuzz.scrWdth * sizes[4]);
        Label hdrSxs = getPlyrStyleLabel(hdr[4], cmpWdth, 0, hdrStyle, Cricbuzz.contentFntBld);
        hdrContainer.addComponent(hdrSxs);
        hdrSxs = null;

        btsmnScrContainer.addComponent(hdrContainer);
        hdrContainer = null;

        // One row per batsman up to NoOfBatsman; cBatsman must hold that many entries.
        for(int plyr = 0; plyr < Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].NoOfBatsman; plyr++) {
            int colorBg = 0;
            // Counting from 0, even rows are light grey and odd rows are white, so the first
            // batsman row is grey.
            if(plyr % 2 == 0) {
                colorBg = 0xEFEFEF;
            } else {
                colorBg = 0xFFFFFF;
            }
            // A fresh style is built for each row and handed to getPlyrStyleLabel, which reads
            // only its background, font, padding and margin.
            Style plyrContentStyle = new Style();
            plyrContentStyle.setBgColor(colorBg);
            plyrContentStyle.setFgColor(0x000000);
            plyrContentStyle.setMargin(0,0,0,0);
            plyrContentStyle.setFont(Cricbuzz.contentFnt);
            plyrContentStyle.setBorder(Border.createEmpty());
            // Final copy of the row colour so the anonymous focus listeners can refer to it.
            final int colorBackGround = colorBg;

            // The initial 25 is replaced by the wrapped name's height before any cell uses it.
            int rowHt = 25;
			cmpWdth = (int)(Cricbuzz.scrWdth * sizes[0]);

            Container btContainer = new Container(new FlowLayout());
            // The name wraps within the first column's width in the bold font, and its resulting
            // height sets the row height.
            MultiLineLabel btsmnNames = new MultiLineLabel(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBatsman[plyr].sName, cmpWdth, Cricbuzz.contentFntBld);
			btsmnNames.setPreferredW(cmpWdth);
            btsmnNames.getStyle().setFont(Cricbuzz.contentFntBld);
            // Re-applies the empty border, row colour, zero margin and bold font on every focus
            // change, so the name looks the same whether or not it has focus.
            btsmnNames.addFocusListener(new FocusListener() {
                public void focusGained(Component cmp) {
                    cmp.getStyle().setBorder(Border.createEmpty());
                    cmp.getStyle().setBgColor(colorBackGround);
                    cmp.getStyle().setMargin(0, 0, 0, 0);
                    cmp.getStyle().setFont(Cricbuzz.contentFntBld);
                }
                public void focusLost(Component cmp) {
                    cmp.getStyle().setBorder(Border.createEmpty());
                    cmp.getStyle().setBgColor(colorBackGround);
                    cmp.getStyle().setMargin(0, 0, 0, 0);
                    cmp.getStyle().setFont(Cricbuzz.contentFntBld);
                }
            });
            // Read-only but still enabled, so the name can take focus as the user moves through
            // the rows.
            btsmnNames.setEditable(false);
            btsmnNames.setEnabled(true);
            btsmnNames.getStyle().setBgColor(colorBg);
            btsmnNames.getStyle().setFgColor(0x000000);
            btsmnNames.getStyle().setMargin(0, 0, 0, 0);
            btsmnNames.getStyle().setFont(Cricbuzz.contentFntBld);
            btsmnNames.getStyle().setBorder(Border.createEmpty());

            // This height is passed to every figure cell in the row, so all cells match the name.
            // A name wrapped onto two lines makes the whole row two lines tall.
            rowHt = btsmnNames.retrieveHeight();
            btContainer.addComponent(btsmnNames);
            btsmnNames = null;
            labelString = null;
            // Narrow screens pack runs and balls faced into one cell, so 45 runs off 38 balls
            // gives "45(38)". Wider screens show runs alone and put balls faced in the next cell.
            if(Cricbuzz.scrWdth < Cricbuzz.scrWdthBarrier) {
                labelString = String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBatsman[plyr].runs) + "("
                + String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBatsman[plyr].balls_faced) + ")";
            } else {
                labelString = String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBatsman[plyr].runs);
            }
            cmpWdth = (int)(Cricbuzz.scrWdth * sizes[1]);
            Label plyRuns = getPlyrStyleLabel(labelString, cmpWdth, rowHt, plyrContentStyle, Cricbuzz.contentFnt);
            btContainer.addComponent(plyRuns);
            plyRuns = null;
            labelString = null;

            // Second figure cell: on narrow screens fours and sixes joined by a slash, such as
            // "4/1"; otherwise balls faced.
            if(Cricbuzz.scrWdth < Cricbuzz.scrWdthBarrier) {
                labelString = String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBatsman[plyr].fours) + "/"
                + String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBatsman[plyr].sixes);
            } else {
                labelString = String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBatsman[plyr].balls_faced);
            }
            cmpWdth = (int)(Cricbuzz.scrWdth * sizes[2]);
            Label plyB = getPlyrStyleLabel(labelString, cmpWdth, rowHt, plyrContentStyle, Cricbuzz.contentFnt);
            btContainer.addComponent(plyB);
            plyB = null;
            labelString = null;

            // The fours and sixes cells are always added. Under the sub-200-pixel heading layout
            // their widths are 0.
            labelString = String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBatsman[plyr].fours);
            cmpWdth = (int)(Cricbuzz.scrWdth * sizes[3]);
            Label ply4 = getPlyrStyleLabel(labelString, cmpWdth, rowHt, plyrContentStyle, Cricbuzz.contentFnt);
            btContainer.addComponent(ply4);
            ply4 = null;

            labelString = String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBatsman[plyr].sixes);
            cmpWdth = (int)(Cricbuzz.scrWdth * sizes[4]);
            Label ply6 = getPlyrStyleLabel(labelString, cmpWdth, rowHt, plyrContentStyle, Cricbuzz.contentFnt);
            btContainer.addComponent(ply6);
            ply6 = null;

            String outDesc = String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBatsman[plyr].status);
            // The dismissal line spans 99% of the screen width, below the figures row.
            cmpWdth = (int)(Cricbuzz.scrWdth * 0.99);

            MultiLineLabel outDescLabel = null;
            // "not out" is shown in bold and any other status text in the regular font. fntOutDesc
            // keeps the chosen font so the focus listener restores it rather than a fixed one.
            if(false == "not out".equals(outDesc)) {
                outDescLabel = new MultiLineLabel(outDesc, cmpWdth, Cricbuzz.contentFnt);
                outDescLabel.getStyle().setFont(Cricbuzz.contentFnt);
            } else {
                outDescLabel = new MultiLineLabel(outDesc, cmpWdth, Cricbuzz.contentFntBld);
                outDescLabel.getStyle().setFont(Cricbuzz.contentFntBld);
            }
            final Font fntOutDesc =  outDescLabel.getStyle().getFont();
            outDescLabel.setPreferredW(cmpWdth);
            outDescLabel.getStyle().setBgColor(colorBg);
            outDescLabel.getStyle().setFgColor(0x000000);
            outDescLabel.getStyle().setMargin(0, 0, 0, 0);
            outDescLabel.getStyle().setBorder(Border.createEmpty());
            outDescLabel.addFocusListener(new FocusListener() {
                    public void focusGained(Component cmp) {
                        cmp.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setBgColor(colorBackGround);
                        cmp.getStyle().setFont(fntOutDesc);
                        cmp.getStyle().setMargin(0, 0, 0, 0);
                    }
                    public void focusLost(Component cmp) {
                        cmp.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setFont(fntOutDesc);
                        cmp.getStyle().setBgColor(colorBackGround);
                        cmp.getStyle().setMargin(0, 0, 0, 0);
                    }
            });

            outDescLabel.setEditable(false);
            outDescLabel.setEnabled(true);
            btContainer.setScrollable(false);

            // The figures row is added first and the dismissal line beneath it, both straight into
            // the tab's vertical container.
            btsmnScrContainer.addComponent(btContainer);
            btsmnScrContainer.addComponent(outDescLabel);

            btContainer = null;
            outDescLabel = null;
            outDesc = null;
            plyrContentStyle = null;
        }
        //Display Extras here
        int extrasCount = Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].TotalExtras;
        // The extras block appears only when TotalExtras is above 0. With lb 3, byes 1, no-balls 2
        // and wides 5 and a total of 11, it reads "Extras(11) : " then "lb - 3 b - 1 Nb - 2 Wd -
        // 5". Screens wider than scrWdthBarrier place the two labels side by side; otherwise they
        // are stacked.
        if(extrasCount > 0) {
            Container extContainer = null;
			if (Cricbuzz.scrWdth > Cricbuzz.scrWdthBarrier) {
				extContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
			}
			else {
				extContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
			}
            String extHdrStr = "Extras(" + extrasCount + ") : ";
            Label extHdrLabel = new Label(extHdrStr);
            extHdrLabel.getStyle().setFgColor(0x000000);
            extHdrLabel.getStyle().setFont(Cricbuzz.contentFntBld);
            extContainer.addComponent(extHdrLabel);
            String extStr = "lb - " + String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].lb)
                    + " b - " + String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].byes) + " Nb - " + String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].noBalls)
                    + " Wd - " + String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].wides);
            Label extLabel = new Label(extStr);
            extLabel.getStyle().setFgColor(0x000000);
            extLabel.getStyle().setFont(Cricbuzz.contentFnt);
            extContainer.addComponent(extLabel);

            btsmnScrContainer.addComponent(extContainer);

            extHdrLabel = null;
            extContainer = null;
        }

        //Display FOW here
        int fow_Count = Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].NoOFFow;
        // The fall-of-wickets block appears only when NoOFFow is above 0. It is a grey "FOW"
        // caption over one text area that holds every wicket.
        if(fow_Count > 0) {
            Container fowContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
            Label fowLabel = new Label("FOW");
            fowLabel.getStyle().setFgColor(0x000000);
            fowLabel.getStyle().setBgColor(0xDFDFDF);
			fowLabel.getStyle().setFont(Cricbuzz.contentFntBld);
            fowContainer.addComponent(fowLabel);
            String fowStr = "";
            String fowString = " ";
            // Builds one string from a leading space plus an entry per wicket, with ", " between
            // entries but not after the last. Two wickets, at 20 (A, 4.2 overs) and 45 (B, 9.1
            // overs), give " 1/20 A 4.2 ovrs. , 2/45 B 9.1 ovrs. ".
            for(int fowCount = 0; fowCount < fow_Count; fowCount++) {
                fowStr = String.valueOf(fowCount + 1) + "/" + String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cFow[fowCount].runs) + " "
                            + Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cFow[fowCount].batsmanName + " "
                            + String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cFow[fowCount].ovrs + " ovrs. ");
                fowString = fowString + fowStr;
                if(fow_Count > 1 && fowCount < (fow_Count - 1)) {
                    fowString += ", ";
                }
            }
            // A read-only text area that grows with its content, so the whole list wraps and shows
            // inside the tab's scrolling container.
            TextArea fowContent = new TextArea(fowString);
            fowContent.getStyle().setFgColor(0x000000);
            fowContent.setEditable(false);
            fowContent.getStyle().setBorder(Border.createEmpty());
            fowContent.addFocusListener(new FocusListener() {
                public void focusGained(Component cmp) {
                    cmp.getStyle().setBorder(Border.createEmpty());
                    cmp.getStyle().setFgColor(0x000000);
                    cmp.getStyle().setFont(Cricbuzz.contentFnt);
                }
                public void focusLost(Component cmp) {
                    cmp.getStyle().setBorder(Border.createEmpty());
                    cmp.getStyle().setFgColor(0x000000);
                    cmp.getStyle().setFont(Cricbuzz.contentFnt);
                }
            });
            fowContent.getStyle().setFont(Cricbuzz.contentFnt);
            fowContent.setGrowByContent(true);
            fowContainer.addComponent(fowContent);
            btsmnScrContainer.addComponent(fowContainer);
            fowContent = null;
            fowContainer = null;
            fowLabel = null;
        }
    }

    /**
     * Fills the details tab with caption/value rows for series, venue, optional man of the match
     * and toss, then a header and player text for each of the two squads. It reads only
     * cMatches[0]; selectedInngs and form are not used.
     */
    private void displayMoreInngsTab(int selectedInngs, final Form form, Container mchInfoContainer) {
        mchInfoContainer.setScrollableY(true);
		// Captions take 25% of the screen width and values 75%, so on 240 pixels that is 60 and
		// 180.
		int cmpWdth = (int)(Cricbuzz.scrWdth * 0.25);
        Container srsContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
        addLHSLabel("Series :", cmpWdth, srsContainer);
        cmpWdth = (int)(Cricbuzz.scrWdth * 0.75);
        addRHSLabel(Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].series_Name, cmpWdth, Cricbuzz.contentFnt, srsContainer);
        mchInfoContainer.addComponent(srsContainer);
		cmpWdth = (int)(Cricbuzz.scrWdth * 0.25);
        Container vnuContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
        addLHSLabel("Venue :", cmpWdth, vnuContainer);
        cmpWdth = (int)(Cricbuzz.scrWdth * 0.75);
        // Venue reads "<vGround>, <vCity> <vCountry>", with no comma before the country.
        String vnu = Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].vGround + ", " + Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].vCity + " "
                        + Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].vCountry;
        addRHSLabel(vnu, cmpWdth, Cricbuzz.contentFnt, vnuContainer);
        mchInfoContainer.addComponent(vnuContainer);

		// The man-of-the-match row is skipped entirely when noOfMom is 0.
		if(Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].noOfMom > 0) {
			cmpWdth = (int)(Cricbuzz.scrWdth * 0.25);
			Container momContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
			addLHSLabel("MOM : ", cmpWdth, momContainer);
			String mom = Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].manOftheMatch[0];	// only the first MOM is shown
			cmpWdth = (int)(Cricbuzz.scrWdth * 0.75);
			addRHSLabel(mom, cmpWdth, Cricbuzz.contentFnt, momContainer);
			mchInfoContainer.addComponent(momContainer);
		}
        cmpWdth = (int)(Cricbuzz.scrWdth * 0.25);
        Container tossContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
        addLHSLabel("Toss :", cmpWdth, tossContainer);
        // Toss reads "<TossWinner> ( <TossDecission>)".
        String toss = Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].TossWinner + " ( "
                            + Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].TossDecission + ")";
		cmpWdth = (int)(Cricbuzz.scrWdth * 0.75);
        addRHSLabel(toss, cmpWdth, Cricbuzz.contentFnt, tossContainer);
        mchInfoContainer.addComponent(tossContainer);

        //display Team Squads here
        for(int tmNo = 0; tmNo < 2; tmNo++) {
            // For exactly two teams, adds a full-width header with the squad name, so tmSquads
            // must hold at least two entries.
            mchInfoContainer.addComponent(Cricbuzz.getMultiLineHeader(Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].tmSquads[tmNo].tmName, Cricbuzz.scrWdth, Cricbuzz.contentFntBld));
			// Squad players are shown as plain wrapped text that grows to fit, read-only but still
			// focusable.
			TextArea tmSquad = new TextArea(Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].tmSquads[tmNo].tmPlyrs);
            tmSquad.setGrowByContent(true);
			tmSquad.getStyle().setFont(Cricbuzz.contentFnt);
			tmSquad.getStyle().setBgColor(0xFFFFFF);
			tmSquad.getStyle().setFgColor(0x000000);
            tmSquad.getStyle().setBorder(Border.createEmpty());
            // Re-applies the content font, empty border, 2-pixel padding on all sides and 2-pixel
            // left and right margins on every focus change, matching the values set below.
            tmSquad.addFocusListener(new FocusListener() {
                public void focusGained(Component cmp) {
                    cmp.getStyle().setFont(Cricbuzz.contentFnt);
                    cmp.getStyle().setBorder(Border.createEmpty());
                    cmp.getStyle().setPadding(2, 2, 2, 2);
                    cmp.getStyle().setMargin(0, 0, 2, 2);
                }
                public void focusLost(Component cmp) {
                    cmp.getStyle().setFont(Cricbuzz.contentFnt);
                    cmp.getStyle().setBorder(Border.createEmpty());
                    cmp.getStyle().setPadding(2, 2, 2, 2);
                    cmp.getStyle().setMargin(0, 0, 2, 2);
                }
            });
			tmSquad.getStyle().setPadding(2, 2, 2, 2);
			tmSquad.getStyle().setMargin(0, 0, 2, 2);
			tmSquad.setEditable(false);
			tmSquad.setEnabled(true);
			mchInfoContainer.addComponent(tmSquad);
			tmSquad = null;
		}
    }

    /**
     * Fills the bowling tab with a heading row and one row per bowler. Headings are always set for
     * eight columns: Players, O, M, R, W, Wd, Nb, Eco. At or below scrWdthBarrier the name gets
     * 48% and O, M, R and W get 16/10/13/10 percent, while Wd, Nb and Eco get width 0. In the
     * wider branch on a 320-pixel screen, the name, O, M, R and W get 102, 44, 32, 32 and 28
     * pixels, Nb gets 28 and Eco gets 48.
     */
    private void displayBwlngTab(int selectedInngs, final Form form, Container bwlScrContainer) {
        bwlScrContainer.setScrollableY(true);
        hdr[0] = "Players";
        hdr[1] = "O";
        hdr[2] = "M";
        hdr[3] = "R";
        hdr[4] = "W";
        hdr[5] = "Wd";
        hdr[6] = "Nb";
        hdr[7] = "Eco";
		if (Cricbuzz.scrWdth <= Cricbuzz.scrWdthBarrier) {
			sizes[0] = 0.48;
			sizes[1] = 0.160;
			sizes[2] = 0.100;
			sizes[3] = 0.130;
			sizes[4] = 0.100;
			sizes[5] = 0;
			sizes[6] = 0;
            sizes[7] = 0;
		}
		else {
			sizes[0] = 0.320;
			sizes[1] = 0.14;
			sizes[2] = 0.1;
			sizes[3] = 0.1;
			sizes[4] = 0.09;
			sizes[6] = 0.09;
			sizes[7] = 0.15;
		}

        bwlScrContainer.getStyle().setMargin(2, 1, 2, 1);
        // Eight heading labels in a flow row, each made by getPlyrStyleLabel with height 0 so they
        // keep their natural height.
        Container hdrContainer = new Container(new FlowLayout());
		int cmpWdth = (int)(Cricbuzz.scrWdth * sizes[0]);
        Label hdrName = getPlyrStyleLabel(hdr[0], cmpWdth, 0, hdrStyle, Cricbuzz.contentFntBld);
        // Left-aligned like the batting name heading, overriding the right alignment from
        // getPlyrStyleLabel.
        hdrName.setAlignment(Component.LEFT);
        hdrContainer.addComponent(hdrName);
        hdrName = null;

		cmpWdth = (int)(Cricbuzz.scrWdth * sizes[1]);
        Label hdrOvrs = getPlyrStyleLabel(hdr[1], cmpWdth, 0, hdrStyle, Cricbuzz.contentFntBld);
        hdrContainer.addComponent(hdrOvrs);
        hdrOvrs = null;
		cmpWdth = (int)(Cricbuzz.scrWdth * sizes[2]);
        Label hdrMdns = getPlyrStyleLabel(hdr[2], cmpWdth, 0, hdrStyle, Cricbuzz.contentFntBld);
        hdrContainer.addComponent(hdrMdns);
        hdrMdns = null;

		cmpWdth = (int)(Cricbuzz.scrWdth * sizes[3]);
        Label hdrRuns = getPlyrStyleLabel(hdr[3], cmpWdth, 0, hdrStyle, Cricbuzz.contentFntBld);
        hdrContainer.addComponent(hdrRuns);
        hdrRuns = null;

		cmpWdth = (int)(Cricbuzz.scrWdth * sizes[4]);
        Label hdrWkts = getPlyrStyleLabel(hdr[4], cmpWdth, 0, hdrStyle, Cricbuzz.contentFntBld);
        hdrContainer.addComponent(hdrWkts);
        hdrWkts = null;

        cmpWdth = (int)(Cricbuzz.scrWdth * sizes[5]);
        Label wds = getPlyrStyleLabel(hdr[5], cmpWdth, 0, hdrStyle, Cricbuzz.contentFntBld);
        hdrContainer.addComponent(wds);
        wds = null;

        cmpWdth = (int)(Cricbuzz.scrWdth * sizes[6]);
        Label nb = getPlyrStyleLabel(hdr[6], cmpWdth, 0, hdrStyle, Cricbuzz.contentFntBld);
        hdrContainer.addComponent(nb);
        nb = null;

        cmpWdth = (int)(Cricbuzz.scrWdth * sizes[7]);
        Label eco = getPlyrStyleLabel(hdr[7], cmpWdth, 0, hdrStyle, Cricbuzz.contentFntBld);
        hdrContainer.addComponent(eco);
        eco = null;

        bwlScrContainer.addComponent(hdrContainer);

        // One row per bowler up to NoOfBowlers, using the same grey-then-white alternation and
        // per-row style as the batting rows. cBowlers must hold that many entries.
        for(int plyr = 0; plyr < Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].NoOfBowlers; plyr++) {
            int colorBg = 0;
            if(plyr % 2 == 0) {
                colorBg = 0xEFEFEF;
            } else {
                colorBg = 0xFFFFFF;
            }
            Style plyrContentStyle = new Style();
            plyrContentStyle.setBgColor(colorBg);
            plyrContentStyle.setFgColor(0x000000);
            plyrContentStyle.setMargin(0, 0, 0, 0);
            plyrContentStyle.setBorder(Border.createEmpty());
            plyrContentStyle.setFont(Cricbuzz.contentFnt);
            final int colorBackGround = colorBg;

            Container bwlContainer = new Container(new FlowLayout());
			cmpWdth = (int)(Cricbuzz.scrWdth * sizes[0]);
			final MultiLineLabel bwlrName = new MultiLineLabel(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBowlers[plyr].sName, cmpWdth, Cricbuzz.contentFntBld);
			bwlrName.setPreferredW(cmpWdth);
            // Keeps the empty border, row colour, black text, zero margin and bold font on every
            // focus change.
            bwlrName.addFocusListener(new FocusListener() {
                public void focusGained(Component cmp) {
                    cmp.getStyle().setBorder(Border.createEmpty());
                    cmp.getStyle().setBgColor(colorBackGround);
                    cmp.getStyle().setFgColor(0x000000);
                    cmp.getStyle().setMargin(0, 0, 0, 0);
                    cmp.getStyle().setFont(Cricbuzz.contentFntBld);
                }
                public void focusLost(Component cmp) {
                    cmp.getStyle().setBorder(Border.createEmpty());
                    cmp.getStyle().setBgColor(colorBackGround);
                    cmp.getStyle().setFgColor(0x000000);
                    cmp.getStyle().setFont(Cricbuzz.contentFntBld);
                    cmp.getStyle().setMargin(0, 0, 0, 0);
                }
            });
            bwlrName.setEditable(false);
            bwlrName.getStyle().setMargin(0, 0, 0, 0);
            bwlrName.getStyle().setFgColor(0x000000);
            bwlrName.getStyle().setBorder(Border.createEmpty());
            bwlrName.getStyle().setBgColor(colorBackGround);
            bwlrName.getStyle().setFont(Cricbuzz.contentFntBld);
            bwlrName.setEnabled(true);

            // The wrapped bowler name sets the height shared by every figure cell in this row.
            int rowHt = bwlrName.retrieveHeight();
            bwlContainer.addComponent(bwlrName);

            // Figure cells follow the heading order O, M, R, W, Wd, Nb, Eco. Each value is turned
            // into text with String.valueOf, and each width is taken from sizes at the matching
            // index.
            String labelString = String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBowlers[plyr].ovrs);
            cmpWdth = (int)(Cricbuzz.scrWdth * sizes[1]);
            Label plyOvrs = getPlyrStyleLabel(labelString, cmpWdth, rowHt, plyrContentStyle, Cricbuzz.contentFnt);
            bwlContainer.addComponent(plyOvrs);
            plyOvrs = null;

            labelString = String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBowlers[plyr].maidens);
            cmpWdth = (int)(Cricbuzz.scrWdth * sizes[2]);
            Label plyMdns = getPlyrStyleLabel(labelString, cmpWdth, rowHt, plyrContentStyle, Cricbuzz.contentFnt);
            bwlContainer.addComponent(plyMdns);
            plyMdns = null;

            labelString = String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBowlers[plyr].runs);
            cmpWdth = (int)(Cricbuzz.scrWdth * sizes[3]);
            Label plyRuns = getPlyrStyleLabel(labelString, cmpWdth, rowHt, plyrContentStyle, Cricbuzz.contentFnt);
            bwlContainer.addComponent(plyRuns);
            plyRuns = null;

            labelString = String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBowlers[plyr].wkts);
            cmpWdth = (int)(Cricbuzz.scrWdth * sizes[4]);
            Label plyWkts = getPlyrStyleLabel(labelString, cmpWdth, rowHt, plyrContentStyle, Cricbuzz.contentFnt);
            bwlContainer.addComponent(plyWkts);
            plyWkts = null;

            labelString = String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBowlers[plyr].wides);
            cmpWdth = (int)(Cricbuzz.scrWdth * sizes[5]);
            Label plyWds = getPlyrStyleLabel(labelString, cmpWdth, rowHt, plyrContentStyle, Cricbuzz.contentFnt);
            bwlContainer.addComponent(plyWds);
            plyWds = null;

            labelString = String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBowlers[plyr].noBalls);
            cmpWdth = (int)(Cricbuzz.scrWdth * sizes[6]);
            Label plyNb = getPlyrStyleLabel(labelString, cmpWdth, rowHt, plyrContentStyle, Cricbuzz.contentFnt);
            bwlContainer.addComponent(plyNb);
            plyNb = null;

            labelString = String.valueOf(Cricbuzz.scrXmlParser.scrCardContent.cScrCard.cInngs[selectedInngs].cBowlers[plyr].econRate);
            cmpWdth = (int)(Cricbuzz.scrWdth * sizes[7]);
            Label plyEco = getPlyrStyleLabel(labelString, cmpWdth, rowHt, plyrContentStyle, Cricbuzz.contentFnt);
            bwlContainer.addComponent(plyEco);
            plyEco = null;

            bwlScrContainer.addComponent(bwlContainer);
        }
        // Repeats the Y-scrolling setting made at the top of the method, after all rows are added.
        bwlScrContainer.setScrollableY(true);
    }

    /**
     * Nothing is released when the screen is left.
     */
    protected void cleanUp() {
    }

    /**
     * Exit is delegated to the midlet held by this screen.
     */
    public void exitApp() {
        parentMidlet.exitApp();
    }

    /**
     * Makes one table cell of the given preferred width, with right-aligned black text. It takes
     * background, font, padding and margin from the given style, and the given font is re-applied
     * whenever focus changes. The same method builds the headings, with hdrStyle and height 0, and
     * the data cells, with a row style and the name height.
     */
    public Label getPlyrStyleLabel(String labelString, int cmpWdth, int rowHt, final Style plyrContentStyle, final Font fnt) {
        Label plyRuns = new Label(labelString);
        plyRuns.setPreferredW(cmpWdth);
        // A height of 0 or less leaves the natural height. Any positive value forces the cell to
        // match the row's wrapped name.
        if(rowHt > 0) {
            plyRuns.setPreferredH(rowHt);
        }
        // Text is always black, whatever foreground the passed style holds.
        plyRuns.getStyle().setBgColor(plyrContentStyle.getBgColor());
        plyRuns.getStyle().setFgColor(0x000000);
        // On each focus change, resets font, padding, margin and text colour from the captured
        // style and font, so focus does not change how the cell looks.
        plyRuns.addFocusListener(new FocusListener() {
            public void focusGained(Component cmp) {
                cmp.getStyle().setFont(fnt);
                cmp.getStyle().setPadding(plyrContentStyle.getPadding(Component.TOP), plyrContentStyle.getPadding(Component.BOTTOM), plyrContentStyle.getPadding(Component.LEFT), plyrContentStyle.getPadding(Component.RIGHT));
                cmp.getStyle().setMargin(plyrContentStyle.getMargin(Component.TOP), plyrContentStyle.getMargin(Component.BOTTOM), plyrContentStyle.getMargin(Component.LEFT), plyrContentStyle.getMargin(Component.RIGHT));
                cmp.getStyle().setFgColor(0x000000);
            }
            public void focusLost(Component cmp) {
                cmp.getStyle().setFont(fnt);
                cmp.getStyle().setPadding(plyrContentStyle.getPadding(Component.TOP), plyrContentStyle.getPadding(Component.BOTTOM), plyrContentStyle.getPadding(Component.LEFT), plyrContentStyle.getPadding(Component.RIGHT));
                cmp.getStyle().setMargin(plyrContentStyle.getMargin(Component.TOP), plyrContentStyle.getMargin(Component.BOTTOM), plyrContentStyle.getMargin(Component.LEFT), plyrContentStyle.getMargin(Component.RIGHT));
                cmp.getStyle().setFgColor(0x000000);
            }
        });
        plyRuns.getStyle().setFont(plyrContentStyle.getFont());
        plyRuns.setAlignment(Component.RIGHT);
        // Padding is read one side at a time and passed back in top, bottom, left, right order,
        // which is the order setPadding expects, so the style's values are copied unchanged.
        // Margin is copied the same way.
        plyRuns.getStyle().setPadding(plyrContentStyle.getPadding(Component.TOP), plyrContentStyle.getPadding(Component.BOTTOM), plyrContentStyle.getPadding(Component.LEFT), plyrContentStyle.getPadding(Component.RIGHT));
        plyRuns.getStyle().setMargin(plyrContentStyle.getMargin(Component.TOP), plyrContentStyle.getMargin(Component.BOTTOM), plyrContentStyle.getMargin(Component.LEFT), plyrContentStyle.getMargin(Component.RIGHT));
        return plyRuns;
    }

    /**
     * Adds a fixed-width caption with a bold font, light grey background, 2-pixel padding and no
     * margin. It is used for the left side of each detail row.
     */
    public static void addLHSLabel(String labelString, int width, Container addToContainer) {
        Label lbl = new Label(labelString);
        lbl.setPreferredW(width);
        lbl.getStyle().setMargin(0, 0, 0, 0);
        lbl.getStyle().setPadding(2, 2, 2, 2);
        lbl.getStyle().setBgColor(0xEFEFEF);
        lbl.getStyle().setFgColor(0x000000);
        lbl.getStyle().setFont(Cricbuzz.contentFntBld);
        addToContainer.addComponent(lbl);
        lbl = null;
    }

    /**
     * Adds a value that wraps within the given width, on the same light grey as the caption. The
     * given font goes to the wrapping constructor, while the style font is set to the shared
     * content font.
     */
    public static void addRHSLabel(String labelText, int width, final Font contentFont, final Container addToContainer) {
        MultiLineLabel momRight = new MultiLineLabel(labelText, width, contentFont);
        momRight.setPreferredW(width);
        momRight.getStyle().setMargin(0, 0, 0, 0);
        momRight.setEditable(false);
        momRight.getStyle().setBgColor(0xEFEFEF);
        momRight.getStyle().setFgColor(0x000000);
        momRight.getStyle().setBorder(Border.createEmpty());
        // Keeps the border, font, text colour, margin and background the same whether or not the
        // value has focus.
        momRight.addFocusListener(new FocusListener() {
            public void focusGained(Component cmp) {
                cmp.getStyle().setBorder(Border.createEmpty());
                cmp.getStyle().setFont(Cricbuzz.contentFnt);
                cmp.getStyle().setFgColor(0x000000);
                cmp.getStyle().setMargin(0, 0, 0, 0);
                cmp.getStyle().setBgColor(0xEFEFEF);
            }
            public void focusLost(Component cmp) {
                cmp.getStyle().setFgColor(0x000000);
                cmp.getStyle().setBorder(Border.createEmpty());
                cmp.getStyle().setFont(Cricbuzz.contentFnt);
                cmp.getStyle().setMargin(0, 0, 0, 0);
                cmp.getStyle().setBgColor(0xEFEFEF);
            }
        });
		momRight.getStyle().setFont(Cricbuzz.contentFnt);
        addToContainer.addComponent(momRight);
        momRight = null;
    }
}
