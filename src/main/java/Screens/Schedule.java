package Screens;

import Cbz.Cricbuzz;
import Cbz.MultiLineLabel;

import com.sun.lwuit.ComboBox;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.List;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.events.FocusListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.Style;

/**
 * Screen that displays the cricket schedule, one month at a time,
 * with a drop down to choose the month.
 */
public class Schedule extends Cbz_Screens
{

    /**
     * Holds at most 10 month names. The scan in executeForm stops once 10 are found, so later
     * months never reach the drop down.
     */
    private String[] mnthsName = new String[10];
    /**
     * Number of filled entries in mnthsName. It is reset on every executeForm, so rebuilding the
     * form does not append to the old list.
     */
    private int noOfMnths = 0;

    /**
     * Schedule Constructor takes the parent Midlet as an argument
     * Objective - Initialize the required variables
     * @param midlet this refers to the parent Midlet i.e, Cricbuzz
     */
    public Schedule(Cricbuzz midlet) {
        this.parentMidlet = midlet;
    }

    /**
     * getScreenName returns the name for this screen
     * used for debugging
     */
    public String getScreenName() {
        return "Schedule";
    }

    @Override
    /**
     * Creates the content to be displayed in the Schedule Screen
     *
     * @param f           the form the content is added to
     * @param backCommand the command to return with
     */
    protected void executeForm(Form f, Command backCommand) {
        //Objective - to display the cricket schedule on the screen
        f.setTitle("Cricbuzz - Cricket Schedule (GMT Timings)");
        f.getTitleComponent().getStyle().setFont(Cricbuzz.contentFntBld);
        f.getTitleComponent().setAlignment(Component.CENTER);
        f.getTitleComponent().getStyle().setPadding(2, 2, 2, 2);
        f.setLayout(new BorderLayout());

        //find out how many months
        noOfMnths = 0;
        String schMnth = "";
        int mnthNo = 0;

        // A month is recorded only when it differs from the previous match's month, so matches
        // must be grouped by month. A month that reappears after another month gets a second
        // entry.
        for (int schNo = 0; schNo < Cricbuzz.schXmlParser.schXmlContent.NoOfMatches; schNo++) {
            //check if the month of this match differs from the previous match's month
            if (!Cricbuzz.schXmlParser.schXmlContent.cMatch[schNo].mnth_yr.equals(schMnth)) {
                //We have found a new month so update the array
                schMnth = Cricbuzz.schXmlParser.schXmlContent.cMatch[schNo].mnth_yr;
                // Written before the increment and the limit check, so the highest index used is
                // 9, inside the 10-slot array.
                mnthsName[noOfMnths] = Cricbuzz.schXmlParser.schXmlContent.cMatch[schNo].mnth_yr;
                noOfMnths++;
                //Only limited number of months are allowed
                if (noOfMnths >= 10) {
                    //Leave the for loop as the max display limit is reached
                    break;
                }
            }

        }
        //Now display the combo box of all the months which has matches in them
        addDropDown(f);

        //By default select the first month's match to be displayed
        selectedMonthSchedule(f, mnthsName[0]);
    }

    /**
     * Lists the first noOfMnths month names in scan order. Combo index k therefore maps to
     * mnthsName[k].
     */
    public void addDropDown(final Form f) {
        final ComboBox mnthsComboBox;
        final List mnthsList = new List();

        int mnthCount = 0;
        for (; mnthCount < noOfMnths; mnthCount++) {
            mnthsList.addItem(mnthsName[mnthCount]);
        }


        // The combo box reuses the list's model, so its entries and their order are exactly those
        // added above.
        mnthsComboBox = new ComboBox(mnthsList.getModel());
        // Uses the full screen width, so the selector spans the top of the form.
        mnthsComboBox.setPreferredW(Cricbuzz.scrWdth);
        mnthsComboBox.getStyle().setFgColor(0x0000ff);

        // Placed in NORTH so the selector stays fixed above the scrolling match list in CENTER.
        f.addComponent(BorderLayout.NORTH, mnthsComboBox);

        mnthsComboBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Valid as an index into mnthsName because the model holds the same names in the
                // same order.
                int selectedIndx = mnthsComboBox.getSelectedIndex();

                //generate the form for the selected month
                selectedMonthSchedule(f, mnthsName[selectedIndx]);
            }
        });
    }

    /**
     * A helper function which is called when a month is chosen by the user
     * @param mnth_yr the month chosen by the user
     */
    public void selectedMonthSchedule(Form f, String mnth_yr) {
        //This method takes the selected month of the user 
        //and displays the Cricket Schedule of that month

        //begin creation of the individual screen container to be hooked onto form

        Container contentContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));

        // Scans every match and keeps those whose month equals mnth_yr. A month that matches
        // nothing yields an empty list.
        for (int schNo = 0; schNo < Cricbuzz.schXmlParser.schXmlContent.NoOfMatches; schNo++) {
            int colorBg = 0x000000;
            Style schContentStyle = new Style();
            schContentStyle.setFont(Cricbuzz.contentFntBld);
            schContentStyle.setMargin(0, 0, 0, 0);

            schContentStyle.setFgColor(0x000000);
            schContentStyle.setBorder(Border.createEmpty());

            //First check if this matchs belongs to the currently selected month
            if (Cricbuzz.schXmlParser.schXmlContent.cMatch[schNo].mnth_yr.equals(mnth_yr)) {
                //Display the mtchDesc and Series Name
                if (schNo % 2 == 0) {
                    // The stripe follows the match's position in the full schedule, not within the
                    // month, so a month's first row may be either shade.
                    colorBg = 0xefefef;
                } else{
                    colorBg = 0xffffff;
                }

                schContentStyle.setBgColor(colorBg);

                int cmpWdth;
                // Final copy of the stripe colour so the anonymous focus listeners below can
                // capture it.
                final int colorBackground = colorBg;
                Container dtMchCtr = new Container(new BoxLayout(BoxLayout.Y_AXIS));
                final String mchStr = Cricbuzz.schXmlParser.schXmlContent.cMatch[schNo].mtchDesc + ",  "
                        + Cricbuzz.schXmlParser.schXmlContent.cMatch[schNo].srsName;
                cmpWdth = Cricbuzz.scrWdth;

                final MultiLineLabel mchLabel = new MultiLineLabel(mchStr, cmpWdth, Cricbuzz.contentFntBld);
                mchLabel.getStyle().setMargin(0, 0, 0, 0);
                mchLabel.getStyle().setPadding(1, 1, 1, 1);
                mchLabel.getStyle().setBorder(Border.createEmpty());
                mchLabel.getStyle().setBgColor(colorBg);
                mchLabel.setEditable(false);
                mchLabel.setPreferredW(cmpWdth);
                mchLabel.getStyle().setFgColor(0x000000);
                mchLabel.getStyle().setFont(Cricbuzz.contentFntBld);
                // Gain and loss reapply the same border, font, margin, padding and stripe colour,
                // so focusing the label leaves its look unchanged.
                mchLabel.addFocusListener(new FocusListener() {

                    public void focusGained(Component cmp) {
                        cmp.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setFont(Cricbuzz.contentFntBld);
                        cmp.getStyle().setMargin(0, 0, 0, 0);
                        cmp.getStyle().setPadding(1, 1, 1, 1);
                        cmp.getStyle().setBgColor(colorBackground);
                    }

                    public void focusLost(Component cmp) {
                        cmp.getStyle().setFont(Cricbuzz.contentFntBld);
                        cmp.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setPadding(1, 1, 1, 1);
                        cmp.getStyle().setMargin(0, 0, 0, 0);
                        cmp.getStyle().setBgColor(colorBackground);
                    }
                });

                dtMchCtr.addComponent(mchLabel);
                cmpWdth = Cricbuzz.scrWdth;
                String dtStr = null;
                // A time of "-" shows the date alone with no GMT suffix. Otherwise date D and time
                // T give "D, T (GMT) ".
                if (true == Cricbuzz.schXmlParser.schXmlContent.cMatch[schNo].time.equals("-")) {
                    dtStr = Cricbuzz.schXmlParser.schXmlContent.cMatch[schNo].date;
                } else {
                    dtStr = Cricbuzz.schXmlParser.schXmlContent.cMatch[schNo].date + ", "
                            + Cricbuzz.schXmlParser.schXmlContent.cMatch[schNo].time + " (GMT) ";
                }

                //Displaying the Date and time of Match
                MultiLineLabel dtLabel = new MultiLineLabel(dtStr, cmpWdth, Cricbuzz.contentFnt);
                dtLabel.setPreferredW(cmpWdth);
                dtLabel.setEditable(false);

                dtLabel.getStyle().setPadding(0, 0, 0, 0);
                dtLabel.getStyle().setBorder(Border.createEmpty());
                // Starts grey. After the first focus change, the listeners below replace this with
                // the row's stripe colour.
                dtLabel.getStyle().setBgColor(0x5f5f5f);
                dtLabel.getStyle().setFgColor(0x000000);
                dtLabel.getStyle().setFont(Cricbuzz.contentFnt);
                dtLabel.getStyle().setMargin(0, 0, 0, 0);
                dtLabel.addFocusListener(new FocusListener() {

                    public void focusGained(Component cmp) {
                        cmp.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setFont(Cricbuzz.contentFnt);
                        cmp.getStyle().setMargin(0, 0, 0, 0);
                        cmp.getStyle().setPadding(0, 0, 0, 0);
                        cmp.getStyle().setBgColor(colorBackground);

                    }

                    public void focusLost(Component cmp) {
                        cmp.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setFont(Cricbuzz.contentFnt);
                        cmp.getStyle().setMargin(0, 0, 0, 0);
                        cmp.getStyle().setPadding(0, 0, 0, 0);
                        cmp.getStyle().setBgColor(colorBackground);

                    }
                });
                dtMchCtr.addComponent(dtLabel);


                String vnStr = Cricbuzz.schXmlParser.schXmlContent.cMatch[schNo].venue;



                cmpWdth = Cricbuzz.scrWdth;
                // The venue is the third line of the match block, after the description and the
                // date.
                MultiLineLabel vnLabel = new MultiLineLabel(vnStr, cmpWdth, Cricbuzz.contentFnt);

                vnLabel.getStyle().setBorder(Border.createEmpty());
                vnLabel.getStyle().setBgColor(colorBg);
                vnLabel.getStyle().setPadding(1, 1, 1, 1);
                vnLabel.getStyle().setFont(Cricbuzz.contentFnt);
                vnLabel.setEditable(false);
                vnLabel.setPreferredW(cmpWdth);
                vnLabel.addFocusListener(new FocusListener() {

                    public void focusGained(Component cmp) {
                        cmp.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setFont(Cricbuzz.contentFnt);
                        cmp.getStyle().setMargin(0, 0, 0, 0);
                        cmp.getStyle().setPadding(1, 1, 1, 1);
                        cmp.getStyle().setBgColor(colorBackground);
                    }

                    public void focusLost(Component cmp) {
                        cmp.getStyle().setBorder(Border.createEmpty());
                        cmp.getStyle().setFont(Cricbuzz.contentFnt);
                        cmp.getStyle().setPadding(1, 1, 1, 1);
                        cmp.getStyle().setMargin(0, 0, 0, 0);
                        cmp.getStyle().setBgColor(colorBackground);
                    }
                });
                vnLabel.getStyle().setMargin(0, 0, 0, 0);
                dtMchCtr.addComponent(vnLabel);
                // One vertical block per match: description, then date and time, then venue.
                contentContainer.addComponent(dtMchCtr);

                //Empty horizontal row after each match
                Container tmVnCtr = new Container(new BoxLayout(BoxLayout.X_AXIS));


                // An empty row added after each match to separate consecutive blocks.
                contentContainer.addComponent(tmVnCtr);
            }
            contentContainer.setScrollable(false);


        }
        // Only the content container scrolls, so the month selector in NORTH stays visible while
        // the list moves.
        f.setScrollable(false);
        contentContainer.setScrollable(true);
        f.addComponent(BorderLayout.CENTER, contentContainer);
        f.revalidate();
    }

    protected void cleanUp() {
        System.out.println("iN Schedule");
    }

    public void exitApp() {
        //destroy the the current midlet
        (this.parentMidlet).exitApp();
    }
}
