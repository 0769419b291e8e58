/*
 * Runs one HTTP GET on its own thread, reads the whole reply into a buffer and hands it to the
 * parser chosen by Cricbuzz.nextState. The constructor marks the shared Cricbuzz state as
 * connecting and records the URL in Cricbuzz.refreshUrl, which the Refresh command uses to repeat
 * it. run downloads the reply, unwraps gzip for every state except MainScreen, and dispatches it
 * to a parser. stopThread releases the open connection and the refresh timer. animateContent shows
 * the dialogs used when a request fails.
 */
package Network;

import Cbz.Cricbuzz;

import Screens.Cbz_Screens;

import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionEvent;
import com.tinyline.util.GZIPInputStream;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * This class establishes the network connection
 * 
 */
public class HttpConnect extends Thread {

	/**
	 * Set to the IOException text when a request fails.
	 */
	String httpString = null;

	HttpConnection httpConnection = null;

	InputStream ipStream = null;

	/**
	 * Guards the download part of run; set true once the try block finishes, for both an OK and a
	 * non-OK reply.
	 */
	private boolean isResponseReceived = false;

	private String url;

	/* Constructor initialises the variables */
	public HttpConnect(String urlToConnect) {
		url = urlToConnect;
		Cricbuzz.isConnectingServer = true;

		Cricbuzz.cancelLoading = false;
		isResponseReceived = false;
		// Every new request becomes the target of the Refresh command, which starts a new
		// HttpConnect on Cricbuzz.refreshUrl.
		Cricbuzz.refreshUrl = urlToConnect;
	}

	/* This Method runs the thread connect and sends a get request to the Url */
	public void run() {

		// Releases the connection held by the HttpConnect stored in Cricbuzz.httpConnection,
		// cancels the refresh timer and clears the connecting flag before this request starts; the
		// callers in Cbz_Screens, RefreshTimer and this class store the new instance there just
		// before start.
		Cricbuzz.httpConnection.stopThread();

		// Stays empty when the request fails, and is still passed to the parser for nextState
		// below.
		StringBuffer httpStr = new StringBuffer();

		/*
		 * Checks whether the response is already received by this thread
		 */
		if (!isResponseReceived) {
			try {
				// The third argument asks for timeout exceptions; a refused network permission
				// surfaces as the SecurityException handled below.
				httpConnection = (HttpConnection) Connector.open(url,
						Connector.READ_WRITE, true);
				// Asks the server to gzip the body; the reader below unwraps it for all states
				// except MainScreen.
				httpConnection.setRequestProperty("accept-encoding", "gzip");

				loadLabel_MainScreen();

				String contentTypeRecieved = httpConnection
						.getHeaderField("content-type");

				// A non-200 status shows the "try again later" OK dialog through
				// animateContent(true, ...), and the parser then receives an empty buffer.
				if (httpConnection.getResponseCode() != HttpConnection.HTTP_OK) {
					Cricbuzz.isConnectingServer = false;
					animateContent(true, "Unable to connect internet ");
					httpConnection.close();
					httpConnection = null;
				} else {

					// A text/xml reply while news is loading marks news as loaded, so the
					// HomeScreen branch below sends this reply to the news parser instead of
					// starting another request.
					if ("text/xml".equals(contentTypeRecieved)
							&& Cricbuzz.isLoadingNewsContent == true) {
						Cricbuzz.isNewsContentLoaded = true;
						Cricbuzz.isLoadingNewsContent = false;

					}
					// for handling compressed data
					ipStream = httpConnection.openDataInputStream();
					if (false == "MainScreen".equals(Cricbuzz.nextState)) {
						ipStream = new GZIPInputStream(ipStream);
					}

					// Read from input stream
					int ch;
					// Reads one byte at a time and appends it as one char, with no charset
					// decoding, so a multi-byte character reaches the parser as separate chars.
					while ((ch = ipStream.read()) != -1) {
						httpStr.append((char) ch);
					}
					Cricbuzz.isConnectingServer = false;
					httpConnection.close();
					httpConnection = null;
					ipStream.close();
					ipStream = null;
				}
				isResponseReceived = true;
			} catch (IOException ioException) {
				httpString = ioException.toString();
				ioException.printStackTrace();

				// Cleanup after a failed read; any exception here is reported through
				// animateContent(false, ...), which shows the Exit dialog.
				try {
					Cricbuzz.isConnectingServer = false;
					httpConnection.close();
					httpConnection = null;
					if (null != ipStream) {
						ipStream.close();
						ipStream = null;
					}
				} catch (Exception ex) {
					Cricbuzz.httpConnection.animateContent(false,
							"Http connectin exceptin " + ex.toString());
					ex.printStackTrace();
				}

			} catch (SecurityException securityEx) {
				// Thrown when the platform refuses network access; the user gets the Exit dialog.
				securityEx.printStackTrace();
				animateContent(false,
						"Network connection is required. Please restart and allow the Connection. Press * to exit and start again.");

			}
		}

		/* Displays Content based on the Link */
		if ("MainScreen".equals(Cricbuzz.nextState)) {
			Cricbuzz.verXmlParser.parseXmlString(httpStr);
			return;
		}

		if ("Schedule".equals(Cricbuzz.nextState)) {
			Cricbuzz.schXmlParser.parseXmlString(httpStr);
			return;
		}

		if ("HomeScreen".equals(Cricbuzz.nextState)) {
			if (false == Cricbuzz.isNewsContentLoaded) {
				Cricbuzz.homeScreenParser.parseHomeScreenString(httpStr);

				// Once the home reply is parsed, it starts a second request for newsUrl. The flag
				// is set before start() so that the request's run, if nextState is still
				// HomeScreen, parses its reply as news in the else branch.
				Cricbuzz.httpConnection = new HttpConnect(Cricbuzz.newsUrl);
				Cricbuzz.isNewsContentLoaded = true;
				Cricbuzz.httpConnection.start();

			} else {
				Cricbuzz.newsScreenParser.parseNewsXmlHomeScreen(httpStr);
			}
		}

		if ("NewsDetail".equals(Cricbuzz.nextState)) {
			Cricbuzz.newsDetailParser.parseNewsDetailContent(httpStr);
			return;
		}

		if ("Commentary".equals(Cricbuzz.nextState)) {
			Cricbuzz.commScreenParser.parseCommScreenString(httpStr);
			return;
		}

		if ("Standings".equals(Cricbuzz.nextState)) {
			Cricbuzz.stdXmlParser.parseXmlString(httpStr);
			return;
		}

		if ("ScoreCard".equals(Cricbuzz.nextState)) {
			Cricbuzz.scrXmlParser.parseXmlString(httpStr);
			return;
		}

	}

	/* Release all the HttpConnection resources */
	public void stopThread() {
		// Each resource is closed only when open, and errors are only logged, so a call with
		// nothing open just leaves the fields null.
		if (null != httpConnection) {
			try {
				httpConnection.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		if (null != ipStream) {
			try {
				ipStream.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		httpConnection = null;
		ipStream = null;
		// Starting any request runs this method, so it also ends a running refresh schedule.
		if (null != Cricbuzz.refreshTime) {
			Cricbuzz.refreshTime.cancel();
			Cricbuzz.refreshTime = null;
		}
		Cricbuzz.isConnectingServer = false;
	}

	/*
	 * Method to animate loading label during the Connection establishment
	 */
	public void loadLabel_MainScreen() {
		// The label goes on the main form only before any Cbz_Screens exists; after that, screens
		// show loading through showLoadingScreen.
		Cricbuzz.isConnectingServer = true;
		Label animLabel = new Label(Cricbuzz.animImage);
		animLabel.setText("  Loading .. ");
		animLabel.getStyle().setFont(Cricbuzz.contentFntBld);

		animLabel.setTextPosition(Label.RIGHT);
		animLabel.getStyle().setBgTransparency(0);
		animLabel.setTickerEnabled(true);
		animLabel.setAlignment(Component.CENTER);
		if (null == Cricbuzz.cbzScreens) {
			Cricbuzz.mainScrForm.addComponent("South", animLabel);
			Cricbuzz.mainScrForm.refreshTheme();
		}

	}

	/**
	 * This method animates the content based on network connection
	 * availability.
	 * 
	 * @param isLoading
	 * @param content
	 */
	public void animateContent(boolean isLoading, String content) {
		Image animGif = null;
		try {
			animGif = Cricbuzz.resTheme.getAnimation("Loader");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		Label animLabel = new Label(animGif);
		animLabel.getStyle().setBgTransparency(0);
		animLabel.setTickerEnabled(true);
		animLabel.setAlignment(Component.CENTER);

		// isLoading false means the network is unusable and the dialog offers only Exit; isLoading
		// true means one request failed and an OK dialog lets the user stay.
		if (false == isLoading) {
			if (true == "MainScreen".equals(Cricbuzz.nextState) && true == isLoading) {
				Cricbuzz.mainScrForm.addComponent("South", animLabel);
				Cricbuzz.mainScrForm.refreshTheme();
			} else {
				Dialog.setDisableStaticDialogScrolling(true);
				Command exitCommand = new Command("Exit") {
					public void actionPerformed(ActionEvent evt) {
						// The HomeScreen entry of screenHash becomes the current screen before
						// exitApp is called on it.
						Cricbuzz.cbzScreens = (Cbz_Screens) Cricbuzz.screenHash
								.get("HomeScreen");
						Cricbuzz.cbzScreens.exitApp();
						super.actionPerformed(evt);
					}
				};
				Dialog
						.show(
								null,
								"Network connection is required. Please exit and start the application.",
								exitCommand, new Command[] { exitCommand }, Dialog.TYPE_INFO,
								null, 0, null);
			}

		} else {
			Dialog.setDisableStaticDialogScrolling(true);
			Command okCommand = new Command("OK") {
				public void actionPerformed(ActionEvent evt) {
					// OK removes the loading icon that showLoadingScreen put into the current
					// form's title.
					Cricbuzz.cbzScreens.getCurrentForm().getTitleComponent()
							.setIcon(null);
					Cricbuzz.cbzScreens.getCurrentForm().refreshTheme();
					super.actionPerformed(evt);
				}
			};
			// A timeout of 0 keeps the dialog open until the user picks the command.
			Dialog.show(null,
					"Currently we are not able to connect your request, Please try again later.",
					okCommand,
					new Command[] { okCommand }, Dialog.TYPE_INFO, null, 0, null);
		}

	}
}
