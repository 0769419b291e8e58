/*
 * Base class for every screen. run builds the screen's Form and attaches a command listener that
 * handles navigation and server requests. It then adds the menu, lets the subclass fill the form
 * through executeForm and shows it. Navigation history lives in Cricbuzz.prevStateHash, keyed by
 * the string of the counter Cricbuzz.prevScreenState: forward commands record the current screen
 * and raise the counter, and Back lowers it and reopens what is stored there. Commands that need
 * data set Cricbuzz.nextState and start an HttpConnect, which picks its parser from that state.
 */
package Screens;

import Cbz.Cricbuzz;

import Network.HttpConnect;

import com.sun.lwuit.Command;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/**
 * The abstract class to define the basic features of cricbuzz screens
 * 
 * 
 */
public abstract class Cbz_Screens {

	/**
	 * Created anew by each run; getCurrentForm and showLoadingScreen need run to have been called
	 * first.
	 */
	private Form scrForm;

	public Cricbuzz parentMidlet;

	public Cbz_Screens() {

	}

	public abstract void exitApp();

	protected abstract void executeForm(Form scrForm, Command backCommand);

	protected abstract void cleanUp();

	public abstract String getScreenName();

	public final void run(Command backCommand) {
		Cricbuzz.isConnectingServer = false;
		System.gc();
		scrForm = new Form(getScreenName()) {

			public void keyPressed(int key) {
				super.keyPressed(key);
			}
		};

		scrForm.addCommandListener(new ActionListener() {

			public void actionPerformed(ActionEvent actionEvt) {
				System.gc();
				String nxtScreen = null;
				Command cmd = actionEvt.getCommand();
				String currentScreen = getScreenName();
				if ("Home".equals(cmd.getCommandName())) {
					// Example: on HomeScreen with the counter at 0, choosing Schedule stores "0"
					// as HomeScreen and raises the counter to 1; Back there stores "1" as
					// Schedule, lowers it to 0 and reopens HomeScreen.
					Cricbuzz.prevStateHash.put(Integer.toString(Cricbuzz.prevScreenState),
							currentScreen);
					Cricbuzz.prevScreenState++;
					cleanUp();
					Cricbuzz.nextState = "HomeScreen";

					Cricbuzz.changeForm(Cricbuzz.nextState);
				}
				if ("Schedule".equals(cmd.getCommandName())) {

					Cricbuzz.prevStateHash.put(Integer.toString(Cricbuzz.prevScreenState),
							currentScreen);
					Cricbuzz.prevScreenState++;
					Cricbuzz.nextState = "Schedule";
					// With no schedule parsed yet, the schedule is fetched; HttpConnect parses it
					// because nextState was set to Schedule before start.
					if (Cricbuzz.schXmlParser.schXmlContent.NoOfMatches == 0) {
						Cricbuzz.isConnectingServer = true;
						showLoadingScreen();
						Cricbuzz.httpConnection = new HttpConnect(Cricbuzz.schUrl);
						Cricbuzz.httpConnection.start();
					} else {
						Cricbuzz.cbzScreens.cleanUp();
						Cricbuzz.changeForm(Cricbuzz.nextState);
					}
				}
				if ("Back".equals(cmd.getCommandName())) {
					Cricbuzz.prevStateHash.put(Integer.toString(Cricbuzz.prevScreenState),
							currentScreen);
					// Back overwrites the current slot, then steps down; if nothing is stored
					// below, for example when the counter reaches -1, the app exits.
					Cricbuzz.prevScreenState--;
					nxtScreen = (String) Cricbuzz.prevStateHash.get(Integer
							.toString(Cricbuzz.prevScreenState));
					if (null == nxtScreen) {
						exitApp();
					} else {
						Cricbuzz.cbzScreens.cleanUp();
						Cricbuzz.changeForm(nxtScreen);
					}
				}
				if ("News".equals(cmd.getCommandName())) {

					Cricbuzz.prevStateHash.put(Integer.toString(Cricbuzz.prevScreenState),
							currentScreen);
					Cricbuzz.prevScreenState++;
					// The news index opens directly; no request is started here.
					Cricbuzz.nextState = "NewsIndex";

					Cricbuzz.changeForm(Cricbuzz.nextState);
				}
				if ("Matches".equals(cmd.getCommandName())) {

					Cricbuzz.prevStateHash.put(Integer.toString(Cricbuzz.prevScreenState),
							currentScreen);
					Cricbuzz.prevScreenState++;
					Cricbuzz.nextState = "Matches";
					Cricbuzz.cbzScreens.cleanUp();
					Cricbuzz.changeForm(Cricbuzz.nextState);
				}
				if ("Exit".equals(cmd.getCommandName())) {

					Cricbuzz.prevStateHash.put(Integer.toString(Cricbuzz.prevScreenState),
							currentScreen);
					// Exit steps back like Back but exits only when no earlier screen is recorded;
					// otherwise the counter is lowered and the form stays open.
					Cricbuzz.prevScreenState--;
					nxtScreen = (String) Cricbuzz.prevStateHash.get(Integer
							.toString(Cricbuzz.prevScreenState));
					if (null == nxtScreen) {
						exitApp();
					}
				}
				if ("Refresh".equals(cmd.getCommandName())) {
					Cricbuzz.isConnectingServer = true;
					showLoadingScreen();
					// refreshUrl holds the URL of the most recent HttpConnect, so Refresh repeats
					// the last request, whichever screen issued it.
					Cricbuzz.httpConnection = new HttpConnect(Cricbuzz.refreshUrl);
					Cricbuzz.httpConnection.start();
				}
				if ("ScoreCard".equals(cmd.getCommandName())) {
					Cricbuzz.isConnectingServer = true;
					showLoadingScreen();
					Cricbuzz.prevStateHash.put(Integer.toString(Cricbuzz.prevScreenState),
							currentScreen);
					Cricbuzz.prevScreenState++;
					// The scorecard is reached from Commentary, so its path comes from the
					// commentary parser's first match; the Commentary branch below uses the
					// scorecard parser's data the same way.
					String url = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].dataPath
							+ "scorecard.xml";
					Cricbuzz.httpConnection = new HttpConnect(url);
					Cricbuzz.httpConnection.start();
					Cricbuzz.nextState = "ScoreCard";

				}
				if ("Commentary".equals(cmd.getCommandName())) {
					Cricbuzz.isConnectingServer = true;
					showLoadingScreen();
					Cricbuzz.prevStateHash.put(Integer.toString(Cricbuzz.prevScreenState),
							currentScreen);
					Cricbuzz.prevScreenState++;
					String url = Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].dataPath
							+ "commentary.xml";

					// HttpConnect.run reads nextState after the download to choose the parser, so
					// nextState must name the target screen before the reply arrives.
					Cricbuzz.nextState = "Commentary";
					Cricbuzz.httpConnection = new HttpConnect(url);
					Cricbuzz.httpConnection.start();
				}
				if ("Standings".equals(cmd.getCommandName())) {
					Cricbuzz.isConnectingServer = true;
					showLoadingScreen();
					// Closes the current request before the standings request replaces it in
					// Cricbuzz.httpConnection.
					Cricbuzz.httpConnection.stopThread();

					Cricbuzz.prevStateHash.put(Integer.toString(Cricbuzz.prevScreenState),
							currentScreen);
					Cricbuzz.prevScreenState++;
					String url = null;
					Cricbuzz.nextState = "Standings";
					// The standings link comes from the data of the screen the user is on.
					if (Cbz_Screens.this.getScreenName().equals("Commentary")) {
						url = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].standingsUrl;
					} else {
						url = Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].standingsUrl;
					}
					Cricbuzz.httpConnection = new HttpConnect(url);
					Cricbuzz.httpConnection.start();
				}
			}

		});
		addMenu(backCommand);
		Cricbuzz.isConnectingServer = false;
		showLoadingScreen();
		executeForm(scrForm, backCommand);

		scrForm.show();
	}

	public void addMenu(Command bckCommand) {

		// Refresh and Standings appear only on the live Commentary and ScoreCard screens, and each
		// of these two screens also links to the other.
		if ((true == "Commentary".equals(getScreenName()))
				|| (true == "ScoreCard".equals(getScreenName()))) {
			scrForm.addCommand(Cricbuzz.refreshCommand);
			scrForm.addCommand(Cricbuzz.standingsCommand);
		}
		// HomeScreen gets Exit in place of a back command; every other screen gets the given
		// command, also set as the form's back command.
		if ("HomeScreen".equals(getScreenName())) {
			scrForm.addCommand(Cricbuzz.exitCommand);
		} else {
			scrForm.addCommand(bckCommand);
			scrForm.setBackCommand(bckCommand);
		}
		scrForm.addCommand(Cricbuzz.schCommand);
		scrForm.addCommand(Cricbuzz.newsCommand);
		scrForm.addCommand(Cricbuzz.mchCommand);
		scrForm.addCommand(Cricbuzz.homeCommand);

		if (true == "Commentary".equals(getScreenName())) {
			scrForm.addCommand(Cricbuzz.scoreCardCommand);
		}
		if (true == "ScoreCard".equals(getScreenName())) {
			scrForm.addCommand(Cricbuzz.commCommand);
		}

		// The flag is cleared first, so showLoadingScreen here only refreshes the theme and sets
		// no icon.
		Cricbuzz.isConnectingServer = false;
		showLoadingScreen();
	}

	public Form getCurrentForm() {
		return scrForm;
	}

	/**
	 * Shows the loading animation in the form title while a connection to
	 * the server is in progress.
	 * 
	 * 
	 */
	public void showLoadingScreen() {
		// The icon is only added here; it is removed elsewhere, for example by the OK command in
		// HttpConnect.animateContent.
		if (true == Cricbuzz.isConnectingServer) {
			scrForm.getTitleComponent().setIcon(Cricbuzz.animImage);
			scrForm.getTitleComponent().setTextPosition(Label.LEFT);
		}
		scrForm.refreshTheme();
	}
}
