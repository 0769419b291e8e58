/*
 * Builds the list of latest and recent matches on an LWUIT form from match data kept in the static
 * home screen parser on Cricbuzz. executeForm styles the title and then calls displayBorderLayout,
 * which creates one vertical container, fills it through displayMatches and adds it to the form.
 * displayMatches walks the parsed matches in array order and adds a "Results" header once, just
 * before the first match in the "Result" state. For each match it then picks one of three blocks:
 * venue and status, result with man of the match, or first-innings score. Matches in any other
 * state with no innings get only the team-name row.
 */
package Screens;

import Cbz.Cricbuzz;
import Cbz.MultiLineLabel;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.FocusListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Border;

/**
 * Holds no match data of its own: every value is read again from Cricbuzz.homeScreenParser each
 * time the screen is built, so the parser must be filled before executeForm runs.
 */
public class Matches extends Cbz_Screens
{

	/**
	 * Stores the midlet so that exitApp can hand the exit request back to it.
	 */
	public Matches(Cricbuzz midlet)
	{
		parentMidlet = midlet;
	}

	public String getScreenName()
	{
		return ("Matches");
	}

	/**
	 * Styles the title before building the content; the whole match list is added to the form
	 * passed in.
	 */
	protected void executeForm(Form f, Command backCommand)
	{
		f.setTitle("Cricbuzz - Latest and Recent Matches");
		f.getTitleComponent().getStyle().setFont(Cricbuzz.contentFntBld);
		f.getTitleComponent().setAlignment(Label.CENTER);
		f.getTitleComponent().getStyle().setPadding(2, 2, 2, 2);
		displayBorderLayout(f);
	}

	/**
	 * Both the form and the inner container stack children vertically with BoxLayout, so each
	 * match block appears below the previous one.
	 */
	public void displayBorderLayout(Form f)
	{
		BoxLayout bxLayout = new BoxLayout(BoxLayout.Y_AXIS);
		f.setLayout(bxLayout);
		Container mchContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
		displayMatches(mchContainer);
		f.addComponent(mchContainer);
		// Scrolling is turned off on the inner container and on for the form, so the form is the
		// only part that scrolls.
		mchContainer.setScrollable(false);
		f.setScrollableY(true);
		f.setSmoothScrolling(true);
	}

	public void displayMatches(Container mchContainer)
	{
		mchContainer.addComponent(Cricbuzz.getHeaderLabel("Latest Matches"));
		// resultCount acts as a flag that stays 0 until the first "Result" match is seen. For
		// example, with states live, Result, Result, the header goes in before index 1 and nowhere
		// else. The loop reads entries 0 to NoOfMatches-1 of cMatches.
		for (int mchNo = 0, resultCount = 0; mchNo < Cricbuzz.homeScreenParser.homeScreenMchContent.NoOfMatches; mchNo++)
		{
			// The constant string is the receiver of equals, so a null mch_state gives false
			// instead of an exception. The comparison is case-sensitive.
			if (("Result".equals(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].mch_state)) && (resultCount == 0))
			{
				resultCount++;
				mchContainer.addComponent(Cricbuzz.getHeaderLabel("Results"));
			}
			// The team row reads cTeam[0] and cTeam[1], so every match needs at least two team
			// entries. It shows the first team's flag, then the names, then the second team's
			// flag.
			Container mchNameContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
			Label flgLabel = Cricbuzz.getFlagLabel(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].cTeam[0].Id);
			mchNameContainer.addComponent(flgLabel);
			flgLabel.setAlignment(Component.RIGHT);
			// Builds text such as "A vs B" from the two short names.
			String mName = new StringBuffer().append(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].cTeam[0].sName).append(" vs ").append(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].cTeam[1].sName).toString();
			Label mchName = new Label(mName);
			mchName.getStyle().setFgColor(0);
			mchName.setAlignment(Component.CENTER);
			mchName.getStyle().setFont(Cricbuzz.contentFntBld);
			mchNameContainer.addComponent(mchName);
			flgLabel = Cricbuzz.getFlagLabel(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].cTeam[1].Id);
			flgLabel.setAlignment(Label.LEFT);
			mchNameContainer.addComponent(flgLabel);
			mchContainer.addComponent(mchNameContainer);

			// Takes the venue and status block for a "preview" match, or for a "nextlive" match
			// that has no innings yet. A "nextlive" match with innings falls through to the score
			// branch.
			if (("preview".equals(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].mch_state)) || (("nextlive".equals(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].mch_state)) && (Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].noOfInnings == 0)))
			{
				Container vnContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
				String venue = new StringBuffer().append(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].vCity).append(", ").append(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].vCountry).toString();
				Label hdrVenue = new Label("Venue :");
				hdrVenue.getStyle().setBorder(Border.createEmpty());
				int cmpWdth;
				hdrVenue.getStyle().setPadding(1, 1, 1, 1);
				hdrVenue.getStyle().setFgColor(0);
				hdrVenue.getStyle().setFont(Cricbuzz.contentFntBld);
				hdrVenue.setAlignment(Component.LEFT);
				vnContainer.addComponent(hdrVenue);
				// Gives the venue text 84% of the screen width, truncated by the int cast. For
				// example, a width of 240 gives 201 (from 201.6), and the "Venue :" label sits
				// beside it.
				cmpWdth = (int) (Cricbuzz.scrWdth * 0.84);
				MultiLineLabel hdrVn = new MultiLineLabel(venue, cmpWdth, Cricbuzz.contentFnt);
				hdrVn.setPreferredW(cmpWdth);
				hdrVn.setEditable(false);
				hdrVn.getStyle().setBorder(Border.createEmpty());
				hdrVn.getStyle().setFont(Cricbuzz.contentFnt);
				// Both focus events set the same empty border and regular font, so gaining or
				// losing focus leaves the label looking the same.
				hdrVn.addFocusListener(new FocusListener()
				{
					public void focusGained(Component cmp)
					{
						cmp.getStyle().setBorder(Border.createEmpty());
						cmp.getStyle().setFont(Cricbuzz.contentFnt);
					}

					public void focusLost(final Component cmp)
					{
						cmp.getStyle().setBorder(Border.createEmpty());
						cmp.getStyle().setFont(Cricbuzz.contentFnt);
					}
				});
				vnContainer.addComponent(hdrVn);

				Container previewContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
				String status = Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].mch_status;
				// Shows the status text in a TextArea that is enabled but not editable, with its
				// focus cleared below.
				final TextArea hdrPrvw = new TextArea(status);
				hdrPrvw.getStyle().setBorder(Border.createEmpty());
				hdrPrvw.getStyle().setFont(Cricbuzz.contentFnt);
				hdrPrvw.addFocusListener(new FocusListener()
				{
					public void focusGained(Component cmp)
					{
						hdrPrvw.getStyle().setBorder(Border.createEmpty());
						cmp.getStyle().setFont(Cricbuzz.contentFnt);
						cmp.getStyle().setPadding(1, 1, 1, 1);
					}

					public void focusLost(Component cmp)
					{
						hdrPrvw.getStyle().setBorder(Border.createEmpty());
						cmp.getStyle().setFont(Cricbuzz.contentFnt);
						cmp.getStyle().setPadding(1, 1, 1, 1);
					}
				});
				hdrPrvw.setEnabled(true);
				hdrPrvw.setEditable(false);
				hdrPrvw.getStyle().setPadding(1, 1, 1, 1);
				hdrPrvw.getStyle().setBorder(Border.createEmpty());
				hdrPrvw.getStyle().setFgColor(0);
				hdrPrvw.setAlignment(Component.LEFT);
				hdrPrvw.setFocus(false);
				previewContainer.addComponent(hdrPrvw);
				mchContainer.addComponent(vnContainer);
				mchContainer.addComponent(previewContainer);
				// Only "preview" matches get a Preview button; "nextlive" matches in this branch
				// show just the venue and status.
				if ("preview".equals(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].mch_state))
				{
					Container btnContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
					Button prvBtn = Cricbuzz.getPreview_Commbutton("Preview", mchNo);
					btnContainer.addComponent(prvBtn);
					mchContainer.addComponent(btnContainer);
				}
			}
			else
			{
				// Covers "Result" matches and every other state. A match in another state with no
				// innings adds nothing after its team-name row.
				Container mchScrOvrsContainer = null;
				if (("Result".equals(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].mch_state)))
				{
					mchScrOvrsContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
					// The man-of-the-match row is built only when the array is non-null, but the
					// outer row container is added either way.
					if (null != Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].manOftheMatch)
					{
						// Entry 0 seeds the text, so the array needs at least one element. The
						// loop then appends entries 1 through noOfMom-1 in order, each after ", ".
						String mchMom = Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].manOftheMatch[0];
						// For example, with noOfMom 2 and entries "X" and "Y", the text becomes
						// "X, Y". With noOfMom 0 or 1, only entry 0 is shown.
						for (int noOfMOM = 1; noOfMOM < Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].noOfMom; noOfMOM++)
						{
							mchMom = new StringBuffer().append(mchMom).append(", ").append(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].manOftheMatch[noOfMOM]).toString();
						}
						Container mchScrContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
						String mchOvr = "MOM :";
						Label mchOvrs = new Label(mchOvr);
						mchOvrs.getStyle().setFgColor(0);
						// The "MOM :" label is fixed at 60 pixels and the names get the rest of
						// the screen. A width of 240 leaves 180 for the names.
						int cmpWdth = 60;
						mchOvrs.setPreferredW(cmpWdth);
						mchOvrs.getStyle().setFont(Cricbuzz.contentFntBld);
						mchOvrs.setAlignment(Label.LEFT);
						mchScrContainer.addComponent(mchOvrs);
						cmpWdth = Cricbuzz.scrWdth - 60;
						MultiLineLabel momLabel = new MultiLineLabel(mchMom, cmpWdth, Cricbuzz.contentFntBld);
						momLabel.getStyle().setFgColor(0);
						momLabel.getStyle().setBorder(Border.createEmpty());
						momLabel.addFocusListener(new FocusListener()
						{
							public void focusGained(Component cmp)
							{
								cmp.getStyle().setBorder(Border.createEmpty());
								cmp.getStyle().setFont(Cricbuzz.contentFnt);
							}

							public void focusLost(final Component cmp)
							{
								cmp.getStyle().setBorder(Border.createEmpty());
								cmp.getStyle().setFont(Cricbuzz.contentFnt);
							}
						});
						momLabel.setPreferredW(cmpWdth);
						momLabel.setEditable(false);
						momLabel.getStyle().setFont(Cricbuzz.contentFnt);
						momLabel.setAlignment(Component.LEFT);
						mchScrContainer.addComponent(momLabel);
						mchScrOvrsContainer.addComponent(mchScrContainer);
					}
					mchContainer.addComponent(mchScrOvrsContainer);

					String status = Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].mch_status;

					// Declared final so that the anonymous focus listener can refer to it
					// directly.
					final TextArea txtHline = new TextArea();
					txtHline.addFocusListener(new FocusListener()
					{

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
					txtHline.setText(status);

					// Lets the text area grow to fit the whole status instead of cutting it to a
					// fixed number of rows.
					txtHline.setGrowByContent(true);
					txtHline.setEditable(false);
					txtHline.setEnabled(true);
					txtHline.getStyle().setBorder(Border.createEmpty());
					txtHline.getStyle().setFont(Cricbuzz.contentFnt);
					txtHline.setFocus(false);
					mchContainer.addComponent(txtHline);

					Container btnContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
					Button btComm = Cricbuzz.getPreview_Commbutton("Commentary", mchNo);
					Button btScr = Cricbuzz.getScrButton("Scorecard", mchNo);
					btnContainer.addComponent(btComm);
					// The Scorecard button is always created, but it is added only when the screen
					// is wider than scrWdthBarrier. On narrow screens only the Commentary button
					// appears.
					if (Cricbuzz.scrWdth > Cricbuzz.scrWdthBarrier)
					{
						btnContainer.addComponent(btScr);
					}
					mchContainer.addComponent(btnContainer);

				}
				else
				{
					// Only the first team's first innings is shown, read from
					// cTeamScores[0].cInngsScores[0], so a match counted with innings must have
					// that entry.
					if (Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].noOfInnings > 0)
					{
						mchScrOvrsContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
						// Produces text such as "IND 245/6" from the short name, runs and wickets.
						String mchScr = new StringBuffer().append(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].cTeamScores[0].sName).append(" ").append(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].cTeamScores[0].cInngsScores[0].runs).append("/").append(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].cTeamScores[0].cInngsScores[0].wkts).toString();
						Label mchScrs = new Label(mchScr);
						mchScrs.getStyle().setFgColor(0);
						mchScrs.getStyle().setFont(Cricbuzz.contentFntBld);
						mchScrs.setAlignment(Component.RIGHT);
						mchScrOvrsContainer.addComponent(mchScrs);

						// Produces text such as "(Ovrs : 45.2)" beside the score.
						String mchOvr = new StringBuffer().append("(Ovrs : ").append(Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].cTeamScores[0].cInngsScores[0].ovrs).append(")").toString();
						Label mchOvrs = new Label(mchOvr);
						mchOvrs.getStyle().setFgColor(0);
						mchOvrs.getStyle().setFont(Cricbuzz.contentFnt);
						mchOvrs.setAlignment(Label.LEFT);
						mchScrOvrsContainer.addComponent(mchOvrs);
						mchContainer.addComponent(mchScrOvrsContainer);

						String status = Cricbuzz.homeScreenParser.homeScreenMchContent.cMatches[mchNo].mch_status;
						final TextArea txtHline = new TextArea();
						txtHline.addFocusListener(new FocusListener()
						{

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
						txtHline.setText(status);

						txtHline.setGrowByContent(true);
						txtHline.setEditable(false);
						txtHline.setEnabled(true);
						txtHline.getStyle().setBorder(Border.createEmpty());
						txtHline.getStyle().setFont(Cricbuzz.contentFnt);
						txtHline.setFocus(false);
						mchContainer.addComponent(txtHline);

						Container btnContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
						Button btComm = Cricbuzz.getPreview_Commbutton("Commentary", mchNo);
						Button btScr = Cricbuzz.getScrButton("Scorecard", mchNo);
						btnContainer.addComponent(btComm);
						// Follows the same width rule as the result branch: Scorecard is added
						// only above scrWdthBarrier.
						if (Cricbuzz.scrWdth > Cricbuzz.scrWdthBarrier)
						{
							btnContainer.addComponent(btScr);
						}
						mchContainer.addComponent(btnContainer);
					}
				}
			}
		} //end for loop
	} //end public void displayMatches

	/**
	 * Has nothing to release, because the components are built straight into the form passed to
	 * executeForm.
	 */
	protected void cleanUp()
	{
	}

	/**
	 * Passes the exit request on to the midlet stored by the constructor.
	 */
	public void exitApp()
	{
		parentMidlet.exitApp();
	}
}
