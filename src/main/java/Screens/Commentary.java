/*
 * Builds the live commentary screen for one match from the parsed feed held in the static
 * Cricbuzz.commScreenParser, and every read uses match index 0. executeForm sets the title, has
 * displayBorderLayout fill the form, removes commands that don't apply, and then passes the
 * commentary.xml path to Cricbuzz.refreshForm. displayBorderLayout stacks three parts: a status
 * header, a score block, and a scrolling list of at most ten commentary lines. The score block
 * holds team totals, the current batsmen and bowlers, and a ScoreCard button, and it is left out
 * for preview and nextlive matches. The button records this screen in the shared back-history,
 * stops the refresh timer, and either shows a cached scorecard or starts a download.
 */
package Screens;

import Cbz.Cricbuzz;
import Cbz.MultiLineLabel;

import Network.HttpConnect;

import CyraDor.ScoresXmlContent;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.events.FocusListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Border;

/**
 * A screen whose state all lives in static fields of Cricbuzz. It only reads the parsed commentary
 * content, apart from the history, timer, connection and cached-scorecard fields that the
 * ScoreCard button changes.
 */
public class Commentary extends Cbz_Screens{
    /**
     * Keeps the midlet in the inherited parentMidlet field so that exitApp can hand control back
     * to it.
     */
    public Commentary(Cricbuzz midlet) {
        parentMidlet = midlet;
    }
    /**
     * The same string is pushed into Cricbuzz.prevStateHash when the user leaves for the
     * scorecard, so the two must stay equal.
     */
    public String getScreenName() {
        return "Commentary";
    }
    protected void executeForm(final Form f,Command backCommand)
    {
        // The title reads like "TeamA vs TeamB, <startDate>" and is taken from the cTeam array,
        // not from cTeamScores, which the score rows use further down.
        String mchName = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].cTeam[0].sName + " vs " + 
                     Cricbuzz.commScreenParser.commScreenContent.cMatches[0].cTeam[1].sName + ", "+ Cricbuzz.commScreenParser.commScreenContent.cMatches[0].startDate;
        f.setTitle(mchName);
        // The title gets the bold content font, is centred, and has 2 px of padding on every side.
        f.getTitleComponent().getStyle().setFont(Cricbuzz.contentFntBld);
        f.getTitleComponent().setAlignment(Component.CENTER);
        f.getTitleComponent().getStyle().setPadding(2, 2, 2, 2);
        // The body is built before any commands are removed, so the preview and nextlive branch
        // inside displayBorderLayout runs first.
        displayBorderLayout(f);
        // The Standings command is dropped only when a URL is present but shorter than two
        // characters, for example "" or "0". A null URL leaves the command in place.
        if (null != Cricbuzz.commScreenParser.commScreenContent.cMatches[0].standingsUrl && 
            Cricbuzz.commScreenParser.commScreenContent.cMatches[0].standingsUrl.length() < 2)
            Cricbuzz.cbzScreens.getCurrentForm().removeCommand(Cricbuzz.standingsCommand);
        // The refresh is requested only after the whole layout is built. Its key is the match
        // dataPath with "commentary.xml" appended.
        Cricbuzz.refreshForm(Cricbuzz.commScreenParser.commScreenContent.cMatches[0].dataPath+"commentary.xml");
    }
    /**
     * Fills the form top to bottom: an optional status header, the score block (skipped before a
     * match starts), then the commentary list. All values come from cMatches[0] of the parsed
     * commentary content.
     */
    private void displayBorderLayout(final Form form)
    {
        
        // A vertical box keeps the header, the score block and the commentary list in the order
        // they are added.
        form.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
        // scrContainer collects the whole score block, so it can be added to the form as one
        // non-scrolling piece after the branch below.
        Container scrContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
       
        // The status header is added only for a non-null, non-empty status string, wrapped to the
        // full screen width in the bold font.
        if (null != Cricbuzz.commScreenParser.commScreenContent.cMatches[0].mch_status && 
            Cricbuzz.commScreenParser.commScreenContent.cMatches[0].mch_status.length() > 0)
            form.addComponent(Cricbuzz.getMultiLineHeader(Cricbuzz.commScreenParser.commScreenContent.cMatches[0].mch_status,
                Cricbuzz.scrWdth,Cricbuzz.contentFntBld));
        // equals is called on the literals, so a null mch_state does not throw and falls into the
        // else branch, which shows the full score block.
        if ("preview".equals(Cricbuzz.commScreenParser.commScreenContent.cMatches[0].mch_state) || 
            "nextlive".equals(Cricbuzz.commScreenParser.commScreenContent.cMatches[0].mch_state))
        {
            // Before play starts there is nothing to score, so the ScoreCard command is removed
            // and no score rows or button are built.
            Cricbuzz.cbzScreens.getCurrentForm().removeCommand(Cricbuzz.scoreCardCommand);
        }
        else
        {
            // One row container is built for each of the three score rows. Each time it is
            // horizontal when scrWdth is at least scrWdthBarrier and vertical otherwise, so narrow
            // screens stack the two halves of a row.
            Container scrConatinerComm = null;
            if (Cricbuzz.scrWdth >= Cricbuzz.scrWdthBarrier)
                scrConatinerComm = new Container(new BoxLayout(BoxLayout.X_AXIS));
            else
                scrConatinerComm = new Container(new BoxLayout(BoxLayout.Y_AXIS));
            Container tm1ConatinerComm = new Container(new BoxLayout(BoxLayout.X_AXIS));
            
            // The flag label is looked up by the team Id from cTeamScores, not by its name.
            Label flgLabel = Cricbuzz.getFlagLabel(Cricbuzz.commScreenParser.commScreenContent.cMatches[0].cTeamScores[0].Id);
            tm1ConatinerComm.addComponent(flgLabel);
            // The first team always shows the runs and wickets of the first innings its feed lists
            // (the latest), even 0/0.
            String commScr1 = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].cTeamScores[0].sName +" "+
                          Cricbuzz.commScreenParser.commScreenContent.cMatches[0].cTeamScores[0].cInngsScores[0].runs+"/"+
                          Cricbuzz.commScreenParser.commScreenContent.cMatches[0].cTeamScores[0].cInngsScores[0].wkts;
            Label commScrs1 = new Label(commScr1);
            commScrs1.getStyle().setFgColor(0x000000);
            commScrs1.getStyle().setFont(Cricbuzz.contentFntBld);
            tm1ConatinerComm.addComponent(commScrs1);
            scrConatinerComm.addComponent(tm1ConatinerComm);
            
            Container tm2ConatinerComm = new Container(new BoxLayout(BoxLayout.X_AXIS));
            Label flgLabel2 = Cricbuzz.getFlagLabel(Cricbuzz.commScreenParser.commScreenContent.cMatches[0].cTeamScores[1].Id);
            tm2ConatinerComm.addComponent(flgLabel2);
            
            String commScr2 = null;
            // The second team shows only its name while its first listed innings is 0/0. For
            // example runs 0 and wkts 0 gives "Name", while runs 12 and wkts 0 gives "Name 12/0".
            if (Cricbuzz.commScreenParser.commScreenContent.cMatches[0].cTeamScores[1].cInngsScores[0].runs == 0 &&
                Cricbuzz.commScreenParser.commScreenContent.cMatches[0].cTeamScores[1].cInngsScores[0].wkts == 0)
            {
                commScr2 = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].cTeamScores[1].sName;
            }
            else
            {
                commScr2 = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].cTeamScores[1].sName +" "+
                           Cricbuzz.commScreenParser.commScreenContent.cMatches[0].cTeamScores[1].cInngsScores[0].runs+"/"+
                           Cricbuzz.commScreenParser.commScreenContent.cMatches[0].cTeamScores[1].cInngsScores[0].wkts;
            }
                
            // Unlike the first team's label, this one is centred, and its colour is set after the
            // font.
            Label commScrs2 = new Label(commScr2);
            commScrs2.setAlignment(Component.CENTER);
            commScrs2.getStyle().setFont(Cricbuzz.contentFntBld);
            commScrs2.getStyle().setFgColor(0x000000);
            tm2ConatinerComm.addComponent(commScrs2);
            scrConatinerComm.addComponent(tm2ConatinerComm);
            // LWUIT's Style.setMargin takes top, bottom, left, right, so this puts 5 px below the
            // team totals row.
            scrConatinerComm.getStyle().setMargin(0, 5, 0, 0);
            scrContainer.addComponent(scrConatinerComm);
            
            // The same variable is reused for the next row. The container just added to
            // scrContainer keeps its own reference.
            scrConatinerComm = null;
            if (Cricbuzz.scrWdth >= Cricbuzz.scrWdthBarrier)
                scrConatinerComm = new Container(new BoxLayout(BoxLayout.X_AXIS));
            else
                scrConatinerComm = new Container(new BoxLayout(BoxLayout.Y_AXIS));
            
            // Batsman slot 0 is shown only while his runs are above zero, so a batsman on 0 takes
            // no space. Unlike slot 1, slot 0 is not checked for null.
            if (Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBatsman[0].runs > 0)
            {
                String btsmRuns = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBatsman[0].sName;
                Container btsmnContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
                // The name column is 30% of the screen width, truncated by the int cast. For
                // example, 240 gives 72 px and 176 gives 52 px, because 52.8 is cut down.
                int cmpWdth = (int)(Cricbuzz.scrWdth*0.3);
                MultiLineLabel btsmnLabel = new MultiLineLabel(btsmRuns, cmpWdth, Cricbuzz.smallFnt);
                
                
                btsmnLabel.getStyle().setFont(Cricbuzz.smallFnt);
                // The same preferred width is set twice, before and after the margin, padding and
                // border are applied.
                btsmnLabel.setPreferredW(cmpWdth);
                btsmnLabel.getStyle().setMargin(0, 0, 2, 2);
                btsmnLabel.getStyle().setPadding(0, 0, 2, 2);
                btsmnLabel.getStyle().setBorder(Border.createEmpty());
                btsmnLabel.setPreferredW(cmpWdth);
                btsmnLabel.setEditable(false);
                // The preferred height is taken from the label's retrieveHeight after its font and
                // width are set, so the row is as tall as the label reports for its text.
                btsmnLabel.setPreferredH(btsmnLabel.retrieveHeight());

                // Both handlers restore exactly the style set above, so moving focus onto or off
                // the label does not change how it looks.
                btsmnLabel.addFocusListener(new FocusListener(){
                    public void focusGained(Component cmp)
                    {
                        cmp.getStyle().setFont(Cricbuzz.smallFnt);
                        cmp.getStyle().setMargin(0, 0, 2, 2);
                        cmp.getStyle().setPadding(0, 0, 2, 2);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }
                    public void focusLost(Component cmp)
                    {
                       cmp.getStyle().setFont(Cricbuzz.smallFnt);
                        cmp.getStyle().setMargin(0, 0, 2, 2);
                        cmp.getStyle().setPadding(0, 0, 2, 2);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }
                });
                btsmnContainer.addComponent(btsmnLabel);
                // The name string is reused for the score text "runs(balls)". For example, 45 runs
                // off 30 balls reads "45(30)".
                btsmRuns = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBatsman[0].runs+"("+Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBatsman[0].balls_faced+")";
                // The score column is 20% of the screen width, for example 48 px on a 240 px
                // screen, so a name and score row takes about half the width.
                cmpWdth = (int)(Cricbuzz.scrWdth*0.2);
                MultiLineLabel btsmnScrs = new MultiLineLabel(btsmRuns, cmpWdth, Cricbuzz.smallFnt);
                btsmnScrs.getStyle().setFont(Cricbuzz.smallFnt);
                btsmnScrs.setPreferredW(cmpWdth);
                btsmnScrs.getStyle().setMargin(0, 0, 0, 0);
                btsmnScrs.setEditable(false);
                btsmnScrs.getStyle().setPadding(0, 0, 0, 0);
                btsmnScrs.getStyle().setBorder(Border.createEmpty());
                btsmnScrs.addFocusListener(new FocusListener(){
                    public void focusGained(Component cmp)
                    {
                        cmp.getStyle().setFont(Cricbuzz.smallFnt);
                        cmp.getStyle().setMargin(0, 0, 0, 0);
                        cmp.getStyle().setPadding(0, 0, 0, 0);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }
                    public void focusLost(Component cmp)
                    {
                       cmp.getStyle().setFont(Cricbuzz.smallFnt);
                        cmp.getStyle().setMargin(0, 0, 0, 0);
                        cmp.getStyle().setPadding(0, 0, 0, 0);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }
                });
                // The height is taken from this label's own retrieveHeight, set after its width,
                // margin, padding and border.
                btsmnScrs.setPreferredH(btsmnScrs.retrieveHeight());
                btsmnContainer.addComponent(btsmnScrs);
                scrConatinerComm.addComponent(btsmnContainer);
            }
            
            // ovrs is compared with 0.0, so a bowler who has bowled any part of an over is shown
            // and one with no overs is hidden. Bowler slot 0, like batsman slot 0, is not checked
            // for null.
            if (Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBowlers[0].ovrs > 0.0)
            {
                Container bwlContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
                String bwlrStr = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBowlers[0].sName;
                // The bowler name column is 25% of the screen width, slightly narrower than the
                // 30% batsman column.
                int cmpWdth = (int)(Cricbuzz.scrWdth*0.25);
                MultiLineLabel bwlrLabel = new MultiLineLabel(bwlrStr, cmpWdth, Cricbuzz.smallFnt);
                bwlrLabel.getStyle().setFont(Cricbuzz.smallFnt);
                bwlrLabel.setPreferredW(cmpWdth);
                bwlrLabel.getStyle().setMargin(0, 0, 2, 2);
                bwlrLabel.setEditable(false);
                bwlrLabel.getStyle().setPadding(0, 0, 2, 2);
                bwlrLabel.getStyle().setBorder(Border.createEmpty());
                bwlrLabel.setPreferredW(cmpWdth);
                bwlrLabel.setPreferredH(bwlrLabel.retrieveHeight());
                bwlrLabel.addFocusListener(new FocusListener(){
                    public void focusGained(Component cmp)
                    {
                        cmp.getStyle().setFont(Cricbuzz.smallFnt);
                        cmp.getStyle().setMargin(0, 0, 2, 2);
                        cmp.getStyle().setPadding(0, 0, 2, 2);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }
                    public void focusLost(Component cmp)
                    {
                       cmp.getStyle().setFont(Cricbuzz.smallFnt);
                        cmp.getStyle().setMargin(0, 0, 2, 2);
                        cmp.getStyle().setPadding(0, 0, 2, 2);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }
                });
                bwlContainer.addComponent(bwlrLabel);
                
                // Bowling figures read "wickets-runs". For example, 2 wickets for 31 runs gives
                // "2-31".
                bwlrStr = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBowlers[0].wkts+
                                "-"+Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBowlers[0].runs;
                System.out.println("runs btsmnRuns "+bwlrStr);
                cmpWdth = (int)(Cricbuzz.scrWdth*0.2);
                MultiLineLabel bwlrFigures = new MultiLineLabel(bwlrStr, cmpWdth, Cricbuzz.smallFnt);
                bwlrFigures.getStyle().setFont(Cricbuzz.smallFnt);
                bwlrFigures.setAlignment(Component.LEFT);
                bwlrFigures.setPreferredW(cmpWdth);
                bwlrFigures.getStyle().setMargin(0, 0, 2, 2);
                bwlrFigures.setEditable(false);
                bwlrFigures.getStyle().setPadding(0, 0, 2, 2);
                bwlrFigures.getStyle().setBorder(Border.createEmpty());
                bwlrFigures.setPreferredW(cmpWdth);
                // The figures cell takes its preferred height from the bowler name label, not from
                // its own text.
                bwlrFigures.setPreferredH(bwlrLabel.retrieveHeight());
                bwlrFigures.addFocusListener(new FocusListener(){
                    public void focusGained(Component cmp)
                    {
                        cmp.getStyle().setFont(Cricbuzz.smallFnt);
                        cmp.getStyle().setMargin(0, 0, 2, 2);
                        cmp.getStyle().setPadding(0, 0, 2, 2);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }
                    public void focusLost(Component cmp)
                    {
                       cmp.getStyle().setFont(Cricbuzz.smallFnt);
                        cmp.getStyle().setMargin(0, 0, 2, 2);
                        cmp.getStyle().setPadding(0, 0, 2, 2);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }
                });
                bwlContainer.addComponent(bwlrFigures);
                scrConatinerComm.addComponent(bwlContainer);
            }
            // The first row pairs batsman slot 0 with bowler slot 0. It is added even when both
            // were skipped, in which case it is an empty container.
            scrContainer.addComponent(scrConatinerComm);
            scrConatinerComm = null;
            // A fresh container is created for the second row, again chosen by the scrWdthBarrier
            // width rule.
            if (Cricbuzz.scrWdth >= Cricbuzz.scrWdthBarrier)
                scrConatinerComm = new Container(new BoxLayout(BoxLayout.X_AXIS));
            else
                scrConatinerComm = new Container(new BoxLayout(BoxLayout.Y_AXIS));
            
            // Batsman slot 1 is checked for null before his runs are read. Otherwise the same runs
            // > 0 rule and the same 30% and 20% columns apply as for slot 0.
            if (null != Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBatsman[1] &&
                Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBatsman[1].runs > 0)
            {
                String btsmRuns = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBatsman[1].sName;
                Container btsmnContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
                int cmpWdth = (int)(Cricbuzz.scrWdth*0.3);
                MultiLineLabel btsmnLabel = new MultiLineLabel(btsmRuns, cmpWdth, Cricbuzz.smallFnt);
                
                
                btsmnLabel.getStyle().setFont(Cricbuzz.smallFnt);
                btsmnLabel.setPreferredW(cmpWdth);
                btsmnLabel.getStyle().setMargin(0, 0, 2, 2);
                btsmnLabel.getStyle().setPadding(0, 0, 2, 2);
                btsmnLabel.getStyle().setBorder(Border.createEmpty());
                btsmnLabel.setPreferredW(cmpWdth);
                btsmnLabel.setEditable(false);
                btsmnLabel.setPreferredH(btsmnLabel.retrieveHeight());
                btsmnLabel.addFocusListener(new FocusListener(){
                    public void focusGained(Component cmp)
                    {
                        cmp.getStyle().setFont(Cricbuzz.smallFnt);
                        cmp.getStyle().setMargin(0, 0, 2, 2);
                        cmp.getStyle().setPadding(0, 0, 2, 2);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }
                    public void focusLost(Component cmp)
                    {
                       cmp.getStyle().setFont(Cricbuzz.smallFnt);
                        cmp.getStyle().setMargin(0, 0, 2, 2);
                        cmp.getStyle().setPadding(0, 0, 2, 2);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }
                });
                btsmnContainer.addComponent(btsmnLabel);
                
                // The text uses the same "runs(balls)" format as slot 0, for example "7(12)".
                btsmRuns = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBatsman[1].runs+"("+Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBatsman[1].balls_faced+")";
                cmpWdth = (int)(Cricbuzz.scrWdth*0.2);
                MultiLineLabel btsmnScrs = new MultiLineLabel(btsmRuns, cmpWdth, Cricbuzz.smallFnt);
                btsmnScrs.getStyle().setFont(Cricbuzz.smallFnt);
                btsmnScrs.setPreferredW(cmpWdth);
                btsmnScrs.getStyle().setMargin(0, 0, 0, 0);
                btsmnScrs.setEditable(false);
                btsmnScrs.getStyle().setPadding(0, 0, 0, 0);
                btsmnScrs.getStyle().setBorder(Border.createEmpty());
                btsmnScrs.addFocusListener(new FocusListener(){
                    public void focusGained(Component cmp)
                    {
                        cmp.getStyle().setFont(Cricbuzz.smallFnt);
                        cmp.getStyle().setMargin(0, 0, 0, 0);
                        cmp.getStyle().setPadding(0, 0, 0, 0);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }
                    public void focusLost(Component cmp)
                    {
                       cmp.getStyle().setFont(Cricbuzz.smallFnt);
                        cmp.getStyle().setMargin(0, 0, 0, 0);
                        cmp.getStyle().setPadding(0, 0, 0, 0);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }
                });
                btsmnScrs.setPreferredH(btsmnScrs.retrieveHeight());
                btsmnContainer.addComponent(btsmnScrs);
                
                scrConatinerComm.addComponent(btsmnContainer);
            }
            
            // Bowler slot 1 is checked for null and needs overs above 0.0. Its columns match slot
            // 0: 25% for the name and 20% for the figures.
            if (null != Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBowlers[1] &&
                Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBowlers[1].ovrs > 0.0)
            {
                
                Container bwlContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
                String bwlrStr = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBowlers[1].sName;
                int cmpWdth = (int)(Cricbuzz.scrWdth*0.25);
                MultiLineLabel bwlrLabel = new MultiLineLabel(bwlrStr, cmpWdth, Cricbuzz.smallFnt);
                bwlrLabel.getStyle().setFont(Cricbuzz.smallFnt);
                bwlrLabel.setPreferredW(cmpWdth);
                bwlrLabel.getStyle().setMargin(0, 0, 2, 2);
                bwlrLabel.setEditable(false);
                bwlrLabel.getStyle().setPadding(0, 0, 2, 2);
                bwlrLabel.getStyle().setBorder(Border.createEmpty());
                bwlrLabel.setPreferredW(cmpWdth);
                bwlrLabel.setPreferredH(bwlrLabel.retrieveHeight());
                bwlrLabel.addFocusListener(new FocusListener(){
                    public void focusGained(Component cmp)
                    {
                        cmp.getStyle().setFont(Cricbuzz.smallFnt);
                        cmp.getStyle().setMargin(0, 0, 2, 2);
                        cmp.getStyle().setPadding(0, 0, 2, 2);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }
                    public void focusLost(Component cmp)
                    {
                       cmp.getStyle().setFont(Cricbuzz.smallFnt);
                        cmp.getStyle().setMargin(0, 0, 2, 2);
                        cmp.getStyle().setPadding(0, 0, 2, 2);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }
                });
                bwlContainer.addComponent(bwlrLabel);
                
                // The figures use the same "wickets-runs" format as bowler slot 0.
                bwlrStr = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBowlers[1].wkts+
                               "-"+Cricbuzz.commScreenParser.commScreenContent.cMatches[0].currentBowlers[1].runs;
                cmpWdth = (int)(Cricbuzz.scrWdth*0.2);
                MultiLineLabel bwlrFigures = new MultiLineLabel(bwlrStr, cmpWdth, Cricbuzz.smallFnt);
                bwlrFigures.getStyle().setFont(Cricbuzz.smallFnt);
                bwlrFigures.setAlignment(Component.LEFT);
                bwlrFigures.setPreferredW(cmpWdth);
                bwlrFigures.getStyle().setMargin(0, 0, 2, 2);
                bwlrFigures.setEditable(false);
                bwlrFigures.getStyle().setPadding(0, 0, 2, 2);
                bwlrFigures.getStyle().setBorder(Border.createEmpty());
                bwlrFigures.setPreferredW(cmpWdth);
                // As in the first row, the figures take their height from the name label.
                bwlrFigures.setPreferredH(bwlrLabel.retrieveHeight());
                bwlrFigures.addFocusListener(new FocusListener(){
                    public void focusGained(Component cmp)
                    {
                        cmp.getStyle().setFont(Cricbuzz.smallFnt);
                        cmp.getStyle().setMargin(0, 0, 2, 2);
                        cmp.getStyle().setPadding(0, 0, 2, 2);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }
                    public void focusLost(Component cmp)
                    {
                       cmp.getStyle().setFont(Cricbuzz.smallFnt);
                        cmp.getStyle().setMargin(0, 0, 2, 2);
                        cmp.getStyle().setPadding(0, 0, 2, 2);
                        cmp.getStyle().setBorder(Border.createEmpty());
                    }
                });
                bwlContainer.addComponent(bwlrFigures);
                scrConatinerComm.addComponent(bwlContainer);
            }
            // The second row is added even when neither slot 1 entry was shown.
            scrContainer.addComponent(scrConatinerComm);
            Container scrBtnContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
            Button btScr = new Button("ScoreCard");
            btScr.setAlignment(Component.CENTER);
            // The button width is a fixed 100 px, whatever the screen width.
            btScr.setPreferredW(100);
            btScr.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    // The cache key is the scorecard URL, the key ScoreCard_XmlParser stores it
                    // under.
                    String scrKey = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].dataPath+"scorecard.xml";
                    // The back-history maps the current counter, as a string, to this screen's
                    // name before the counter is bumped. For example, a counter of 3 stores "3" ->
                    // "Commentary" and leaves the counter at 4.
                    Cricbuzz.prevStateHash.put(Integer.toString(Cricbuzz.prevScreenState), "Commentary");
                    Cricbuzz.prevScreenState++;
                    // nextState is set before either branch, so both the cached path and the
                    // download path move to "ScoreCard".
                    Cricbuzz.nextState = "ScoreCard";
                    // The commentary refresh timer is cancelled and cleared before leaving, so it
                    // stops running once the user leaves this screen.
                    Cricbuzz.refreshTime.cancel();
                    Cricbuzz.refreshTime = null;
                    // A scorecard already cached under its URL is reused at once.
                    // Otherwise a loading screen is shown and scorecard.xml is fetched on a
                    // separate HttpConnect thread.
                    if (Cricbuzz.scrTable.containsKey(scrKey))
                    {
                        // Entries in scrTable are cast to ScoresXmlContent, so only that type may
                        // be stored under a scorecard URL.
                        Cricbuzz.scrXmlParser.scrCardContent = (ScoresXmlContent)Cricbuzz.scrTable.get(scrKey);
                        Cricbuzz.changeForm(Cricbuzz.nextState);
                    }
                    else
                    {
                        // isConnectingServer is raised before the loading screen is shown and
                        // before the connection thread starts.
                        Cricbuzz.isConnectingServer = true;
                        Cricbuzz.cbzScreens.showLoadingScreen();
                        // The URL is built the same way as scrKey, so a scorecard fetched here
                        // matches the key that is looked up on the next press.
                        String url = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].dataPath+"scorecard.xml";
                        Cricbuzz.httpConnection = new HttpConnect(url);
                        Cricbuzz.httpConnection.start();
                    }
                    
                }
            });
            scrBtnContainer.addComponent(btScr);
            scrContainer.addComponent(scrBtnContainer);
        }
        	
        // The score block is fixed and the form itself is also made non-scrolling below, so only
        // the commentary list scrolls.
        scrContainer.setScrollable(false);
        form.addComponent(scrContainer);
        scrContainer = null;
        // The commentary list is a separate vertically scrolling container, placed below the fixed
        // score block.
        Container commContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        commContainer.setScrollableY(true);
        int noOfCommLines = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].NoOfCommlines;
        
        // The list shows at most ten lines, the fewer of NoOfCommlines and 10. A count of 14 shows
        // 10 rows, 3 shows 3, and 0 or a negative count shows none.
        for (int lineCount=0; lineCount< noOfCommLines && lineCount < 10;lineCount++)
        {
            // The text area is declared final because the focus listener below refers to it
            // directly.
            final TextArea txtHline = new TextArea();
            String commString = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].cCommLines[lineCount].commLine;
            txtHline.setText(commString);
            // Each line grows to fit its text and is read-only, so long commentary wraps instead
            // of being cut off.
            txtHline.setGrowByContent(true);
            txtHline.setEditable(false);
            txtHline.setHandlesInput(true);
            txtHline.getStyle().setBorder(Border.createEmpty());
            // Rows alternate in colour: index 0, 2, 4 and so on are white (0xffffff) and odd
            // indexes are light grey (0xefefef).
            if(lineCount%2==0){
                txtHline.getStyle().setBgColor(0xffffff);
            }else{
                txtHline.getStyle().setBgColor(0xefefef);
            }
            txtHline.getStyle().setFgColor(0x000000);
            // boundaries and dismissals get extra padding
            if (-1 != commString.indexOf("FOUR!!") ||  -1 != commString.indexOf("SIX!!") ||
                -1 != commString.indexOf("Stumped") ||  -1 != commString.indexOf("THATS OUT!!") ||
                -1 != commString.indexOf("Retired Out!!") || -1 != commString.indexOf("Caught and Bowled!!") ||
                -1 != commString.indexOf("Bowled!!") || -1 != commString.indexOf(" Run Out!!")) 
        {
            // The matching is a case-sensitive substring test, so "Bowled!!" also matches lines
            // containing "Caught and Bowled!!". Either way the same right padding of 1 is set.
            txtHline.getStyle().setPadding(Component.RIGHT, 1);
        }
            txtHline.getStyle().setFont(Cricbuzz.contentFnt);
            // On both focus gain and focus loss, the listener puts back the empty border and the
            // content font, so a focused line looks the same as an unfocused one.
            txtHline.addFocusListener(new FocusListener(){
                public void focusGained(Component cmp)
                {
                    txtHline.getStyle().setBorder(Border.createEmpty());
                    cmp.getStyle().setFont(Cricbuzz.contentFnt);
                }
                public void focusLost(Component cmp)
                {
                    txtHline.getStyle().setBorder(Border.createEmpty());
                    cmp.getStyle().setFont(Cricbuzz.contentFnt);
                }
            });
            // Lines are added in feed order, so cCommLines[0] appears at the top of the list.
            commContainer.addComponent(txtHline);
        }
        commContainer.setScrollableY(true);
        form.addComponent(commContainer);
        // The form is made non-scrolling so that the status header and score block stay in place
        // while the commentary container scrolls.
        form.setScrollable(false);
    }
    /**
     * Nothing to release: the screen keeps no state of its own beyond parentMidlet.
     */
    protected void cleanUp()
    {
        
    }
    /**
     * Exit is passed to the midlet stored by the constructor.
     */
    public void exitApp()
    {
        parentMidlet.exitApp();
    }
}
