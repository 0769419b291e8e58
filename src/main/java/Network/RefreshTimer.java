/*
 * Timer task that reloads the live scorecard or commentary of the first match in the current
 * parser data. It builds the URL from that match's dataPath, turns on the title loading icon and
 * starts a new HttpConnect.
 */
package Network;

import Cbz.Cricbuzz;

import java.util.TimerTask;

/**
 * This class extends the <code>TimerTask</code> to refresh the connection.
 * 
 * 
 */
public class RefreshTimer extends TimerTask {
	public final void run() {
		String url = "";

		if (Cricbuzz.cbzScreens.getScreenName().equals("ScoreCard")) {
			url = Cricbuzz.scrXmlParser.scrCardContent.cMatches[0].dataPath
					+ "scorecard.xml";
		}
		if (Cricbuzz.cbzScreens.getScreenName().equals("Commentary")) {
			url = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].dataPath
					+ "commentary.xml";
		}
		// On any other screen url stays empty: the loading icon is still shown, but no request
		// starts.
		Cricbuzz.isConnectingServer = true;
		Cricbuzz.cbzScreens.showLoadingScreen();

		if ((true == Cricbuzz.cbzScreens.getScreenName().equals("ScoreCard")
				|| true == Cricbuzz.cbzScreens.getScreenName().equals("Commentary"))) {
			Cricbuzz.httpConnection = new HttpConnect(url);
			Cricbuzz.httpConnection.start();
		}
	}
}
