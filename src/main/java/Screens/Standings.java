/*
 * Builds a points table screen from the data already parsed into Cricbuzz.stdXmlParser.
 * executeForm titles the form with the parsed series name, then has displayPointsTable fill one
 * vertical container, which becomes the form's only child. That container gets a header row and
 * then one horizontal row per team, in the parser's team order. Header and team cells take their
 * widths from the same fraction table applied to Cricbuzz.scrWdth, so the columns line up. The
 * parser's teamCount, tmInfo and SeriesName must be filled before executeForm runs.
 */
package Screens;

import Cbz.Cricbuzz;

import com.sun.lwuit.Command;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.layouts.BoxLayout;

/**
 * Holds no fields of its own; every value shown is read from static members of Cricbuzz each time
 * the form is built.
 */
public class Standings extends Cbz_Screens {

    /**
     * Standings Constructor
     *
     * @param midlet the parent Midlet i.e, Cricbuzz
     *
     * Objective - to display the teams points Table
     *
     * Points Data Explanation :
     *	tmInfo.teamShortName
     *	tmInfo.mchPlayed  // Mtchs played
     *	tm.mchWon    // Mtchs won
     *	tm.mchLost    // Mtchs lost
     *	tm.noResult  // No result
     * 	tm.points    // Points
     *	tm.netRR 	//net run rate
     */
    public Standings(Cricbuzz midlet)
    {
        //input Parameter midlet
        this.parentMidlet = midlet;
    }

    public String getScreenName() {
        return "Standings";
    }

    /**
     * Sets the title and layout first, then builds and adds the table, so the title style is in
     * place before any content exists.
     */
    @Override
    protected void executeForm(Form f, Command backCommand) {
        //Creating the Front View of the Points Table screen
        String title = Cricbuzz.stdXmlParser.SeriesName + " Standings";
        // The title is the series name with " Standings" appended, so a series named "Cup" shows
        // "Cup Standings".
        f.setTitle(title);
        //Force the Text Alignment Here
        f.getTitleComponent().getStyle().setFont(Cricbuzz.contentFntBld);
        f.getTitleComponent().setAlignment(Label.CENTER);
        f.getTitleComponent().getStyle().setPadding(2, 2, 2, 2);

        f.setLayout(new BoxLayout(BoxLayout.Y_AXIS));

        //Creating table for the points table and displaying it
        Container ptsTblContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        displayPointsTable(ptsTblContainer);
        // Vertical scrolling is enabled on the form, not on the table container, so a long table
        // scrolls as one piece.
        f.setScrollableY(true);
        f.addComponent(ptsTblContainer);
    }

    /**
     * Nothing to release here, because the screen keeps no references between builds.
     */
    protected void cleanUp() {
    }

    /**
     * Exiting is handed to the parent midlet passed into the constructor.
     */
    public void exitApp() {
        (this.parentMidlet).exitApp();
    }

    /**
     * Appends to ptsTblContainer a header row, then for each team an optional group label followed
     * by a seven-cell row; the caller adds the container to the form afterwards.
     */
    public void displayPointsTable(Container ptsTblContainer) {
        // Asks the VM to collect garbage before dozens of labels are allocated; this is only a
        // request, and the VM may ignore it.
        System.gc();
        //Displays the Points Table of the given Table
        final double[] sizes = new double[8];
        //constant width percentages for the table in relation to the screen size
        sizes[0] = 0.23;
        // Each fraction is multiplied by the screen width and cast to int, which truncates; with
        // scrWdth 240 the Teams column gets (int)(240 * 0.23) = 55 pixels.
        sizes[1] = 0.15;
        sizes[2] = 0.09;
        sizes[3] = 0.09;
        sizes[4] = 0.13;
        sizes[5] = 0.13;
        sizes[6] = 0.19;

        int cmpWdth = 0;

        //Creating the Top Row headers
        //Team Name
        Container hdrInfo = new Container(new BoxLayout(BoxLayout.X_AXIS));

        Label hdrName = new Label("Teams");
        // Header cell i uses sizes[i], and team cell i below uses the same index, which keeps each
        // header over its column.
        cmpWdth = (int) (Cricbuzz.scrWdth * sizes[0]);
        hdrName.getStyle().setBgColor(Cricbuzz.hdrBgColor);
        hdrName.setPreferredW(cmpWdth);
        // LWUIT margins run top, bottom, left, right, so only the first header cell gets a left
        // margin; the later cells use (1, 0, 0, 1) to leave a one-pixel gap on their right.
        hdrName.getStyle().setMargin(1, 0, 1, 1);
        hdrName.getStyle().setFgColor(0xffffff);
        hdrName.getStyle().setFont(Cricbuzz.contentFntBld);
        hdrInfo.addComponent(hdrName);

        //MC played
        Label hdrPlyd = new Label("Ply");
        hdrPlyd.getStyle().setMargin(1, 0, 0, 1);
        cmpWdth = (int) (Cricbuzz.scrWdth * sizes[1]);
        hdrPlyd.getStyle().setBgColor(Cricbuzz.hdrBgColor);
        hdrPlyd.setPreferredW(cmpWdth);
        hdrPlyd.getStyle().setFgColor(0xffffff);
        hdrPlyd.getStyle().setFont(Cricbuzz.contentFntBld);
        hdrInfo.addComponent(hdrPlyd);

        //MC won
        Label hdrWon = new Label("W");
        hdrWon.getStyle().setMargin(1, 0, 0, 1);
        cmpWdth = (int) (Cricbuzz.scrWdth * sizes[2]);
        hdrWon.getStyle().setBgColor(Cricbuzz.hdrBgColor);
        hdrWon.setPreferredW(cmpWdth);
        hdrWon.getStyle().setFgColor(0xffffff);
        hdrWon.getStyle().setFont(Cricbuzz.contentFntBld);
        hdrInfo.addComponent(hdrWon);

        //MC lost
        Label hdrLost = new Label("L");
        hdrLost.getStyle().setMargin(1, 0, 0, 1);
        cmpWdth = (int) (Cricbuzz.scrWdth * sizes[3]);
        hdrLost.getStyle().setBgColor(Cricbuzz.hdrBgColor);
        hdrLost.setPreferredW(cmpWdth);
        hdrLost.getStyle().setFgColor(0xffffff);
        hdrLost.getStyle().setFont(Cricbuzz.contentFntBld);
        hdrInfo.addComponent(hdrLost);

        // No Result
        Label hdrNR = new Label("NR");
        hdrNR.getStyle().setMargin(1, 0, 0, 1);
        cmpWdth = (int) (Cricbuzz.scrWdth * sizes[4]);
        hdrNR.getStyle().setBgColor(Cricbuzz.hdrBgColor);
        hdrNR.setPreferredW(cmpWdth);
        hdrNR.getStyle().setFgColor(0xffffff);
        hdrNR.getStyle().setFont(Cricbuzz.contentFntBld);
        hdrInfo.addComponent(hdrNR);

        // Points
        Label hdrPts = new Label("Pts");
        hdrPts.getStyle().setMargin(1, 0, 0, 1);
        cmpWdth = (int) (Cricbuzz.scrWdth * sizes[5]);
        hdrPts.getStyle().setBgColor(Cricbuzz.hdrBgColor);
        hdrPts.setPreferredW(cmpWdth);
        hdrPts.getStyle().setFgColor(0xffffff);
        hdrPts.getStyle().setFont(Cricbuzz.contentFntBld);
        hdrInfo.addComponent(hdrPts);

        // Net Run Rate
        Label hdrNRR = new Label("NRR");
        hdrNRR.getStyle().setMargin(1, 0, 0, 1);
        cmpWdth = (int) (Cricbuzz.scrWdth * sizes[6]);
        hdrNRR.getStyle().setBgColor(Cricbuzz.hdrBgColor);
        hdrNRR.setPreferredW(cmpWdth);
        hdrNRR.getStyle().setFgColor(0xffffff);
        hdrNRR.getStyle().setFont(Cricbuzz.contentFntBld);
        hdrInfo.addComponent(hdrNRR);

        //Now add these individual columns to the up container
        ptsTblContainer.addComponent(hdrInfo);

        // Holds the group of the previous team. Because it starts empty, the first team always
        // gets a group label unless its grpName is itself the empty string.
        String grps = ""; //initially they will not be any groups

        for (int i = 0; i < Cricbuzz.stdXmlParser.teamCount; i++) {

            // The shade follows the team index, not the group, so the alternation of light grey
            // (even) and white (odd) carries on across group labels.
            int colorBg = 0x000000;
            if (i % 2 == 0) {
                colorBg = 0xefefef;
            } else {
                colorBg = 0xffffff;
            }

            //A new group starts here, so add a group header row
            if (false == grps.equals(Cricbuzz.stdXmlParser.tmInfo[i].grpName)) {
                grps = Cricbuzz.stdXmlParser.tmInfo[i].grpName;

                Label grpName = new Label(Cricbuzz.stdXmlParser.tmInfo[i].grpName);
                // The group label spans the full screen width and shares the header background,
                // with a two-pixel top margin that separates groups.
                grpName.setPreferredW(Cricbuzz.scrWdth);
                grpName.getStyle().setMargin(2, 0, 0, 0);
                grpName.getStyle().setBgColor(Cricbuzz.hdrBgColor);
                ptsTblContainer.addComponent(grpName);
            }

            //One row of the points table for this team
            Container tmInfo = new Container(new BoxLayout(BoxLayout.X_AXIS));

            //Team Name
            Label tmName = new Label(Cricbuzz.stdXmlParser.tmInfo[i].teamShortName);
            cmpWdth = (int) (Cricbuzz.scrWdth * sizes[0]);
            tmName.getStyle().setMargin(0, 0, 0, 0);
            // Padding runs top, bottom, left, right, so the team name gets two pixels on its left;
            // it is the only left-aligned cell, and every numeric cell is right-aligned.
            tmName.getStyle().setPadding(1, 1, 2, 1);
            tmName.getStyle().setBgColor(colorBg);
            tmName.getStyle().setFont(Cricbuzz.contentFntBld);
            tmName.setAlignment(Label.LEFT);
            tmName.setPreferredW(cmpWdth);
            tmInfo.addComponent(tmName);

            //MC played
            Label tmPlyd = new Label(String.valueOf(Cricbuzz.stdXmlParser.tmInfo[i].mchPlayed));
            cmpWdth = (int) (Cricbuzz.scrWdth * sizes[1]);
            tmPlyd.getStyle().setMargin(0, 0, 0, 0);
            tmPlyd.getStyle().setBgColor(colorBg);
            tmPlyd.getStyle().setPadding(1, 1, 1, 1);
            tmPlyd.setAlignment(Label.RIGHT);
            tmPlyd.getStyle().setFont(Cricbuzz.contentFnt);
            tmPlyd.setPreferredW(cmpWdth);
            tmInfo.addComponent(tmPlyd);

            //MC won
            Label tmWon = new Label(String.valueOf(Cricbuzz.stdXmlParser.tmInfo[i].mchWon));
            cmpWdth = (int) (Cricbuzz.scrWdth * sizes[2]);
            tmWon.getStyle().setMargin(0, 0, 0, 0);
            tmWon.getStyle().setBgColor(colorBg);
            tmWon.setAlignment(Label.RIGHT);
            tmWon.getStyle().setPadding(1, 1, 1, 1);
            tmWon.getStyle().setFont(Cricbuzz.contentFnt);
            tmWon.setPreferredW(cmpWdth);
            tmInfo.addComponent(tmWon);

            //MC lost
            Label tmLost = new Label(String.valueOf(Cricbuzz.stdXmlParser.tmInfo[i].mchLost));
            cmpWdth = (int) (Cricbuzz.scrWdth * sizes[3]);
            tmLost.getStyle().setBgColor(colorBg);
            tmLost.getStyle().setMargin(0, 0, 0, 0);
            tmLost.setAlignment(Label.RIGHT);
            tmLost.getStyle().setPadding(1, 1, 1, 1);
            tmLost.getStyle().setFont(Cricbuzz.contentFnt);
            tmLost.setPreferredW(cmpWdth);
            tmInfo.addComponent(tmLost);

            //MC No result
            Label tmNoResult = new Label(String.valueOf(Cricbuzz.stdXmlParser.tmInfo[i].noResult));
            cmpWdth = (int) (Cricbuzz.scrWdth * sizes[4]);
            tmNoResult.setPreferredW(cmpWdth);
            tmNoResult.setAlignment(Label.RIGHT);
            tmNoResult.getStyle().setBgColor(colorBg);
            tmNoResult.getStyle().setMargin(0, 0, 0, 0);
            tmNoResult.getStyle().setPadding(1, 1, 1, 1);
            tmNoResult.getStyle().setFont(Cricbuzz.contentFnt);
            tmInfo.addComponent(tmNoResult);

            //Points
            Label tmPts = new Label(String.valueOf(Cricbuzz.stdXmlParser.tmInfo[i].points));
            cmpWdth = (int) (Cricbuzz.scrWdth * sizes[5]);
            tmPts.setPreferredW(cmpWdth);
            tmPts.setAlignment(Label.RIGHT);
            tmPts.getStyle().setMargin(0, 0, 0, 0);
            tmPts.getStyle().setBgColor(colorBg);
            tmPts.getStyle().setPadding(1, 1, 1, 1);
            tmPts.getStyle().setFont(Cricbuzz.contentFnt);
            tmInfo.addComponent(tmPts);

            //Net Run Rate
            Label tmNRR = new Label(String.valueOf(Cricbuzz.stdXmlParser.tmInfo[i].netRR));
            cmpWdth = (int) (Cricbuzz.scrWdth * sizes[6]);
            tmNRR.getStyle().setMargin(0, 0, 0, 0);
            tmNRR.setAlignment(Label.RIGHT);
            tmNRR.getStyle().setBgColor(colorBg);
            // The last column gets two pixels of right padding, so its right-aligned numbers do
            // not touch the row's edge.
            tmNRR.getStyle().setPadding(1, 1, 1, 2);
            tmNRR.getStyle().setFont(Cricbuzz.contentFnt);
            tmNRR.setPreferredW(cmpWdth);
            tmInfo.addComponent(tmNRR);

            //Now Add this TeamInfo rowWise
            ptsTblContainer.addComponent(tmInfo);
        }
    }
}
