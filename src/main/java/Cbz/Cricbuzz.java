/*
 * The MIDlet entry point and shared navigation hub for a cricket scores and news client built on
 * LWUIT. startApp loads the theme and fonts and shows a logo form. setMainScreen then registers
 * every screen by name and starts a version check over HTTP. Navigation runs through static state:
 * a handler sets nextState and records the current screen in prevStateHash, and then either calls
 * changeForm directly on a cache hit or starts an HttpConnect. changeForm looks up the named
 * screen in screenHash and runs it. Parsed content is shared through the static parser objects and
 * the caches keyed by URL or id.
 */
package Cbz;

import Network.HttpConnect;
import Network.HttpImgConnection;
import Network.RefreshTimer;

import Screens.Cbz_Screens;
import Screens.Commentary;
import Screens.HomeScreen;
import Screens.Matches;
import Screens.NewsDetail;
import Screens.NewsIndex;
import Screens.Schedule;
import Screens.ScoreCard;
import Screens.Standings;

import CyraDor.Commentary_XmlParser;
import CyraDor.HomeScreen_XmlParser;
import CyraDor.ImgCacheStore;
import CyraDor.NewsDetailParser;
import CyraDor.NewsXmlContent;
import CyraDor.NewsXmlParser;
import CyraDor.Schedule_XmlParser;
import CyraDor.ScoreCard_XmlParser;
import CyraDor.ScoresXmlContent;
import CyraDor.StandingsXmlParser;
import CyraDor.VersionCheckParser;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.events.FocusListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Timer;

import javax.microedition.midlet.MIDlet;

public class Cricbuzz extends MIDlet {

	/**
	 * Ids for the navigation commands; the later commands below use the literal ids 7 to 11.
	 */
	public static final int EXIT_COMMAND = 1;
	public static final int BACK_COMMAND = 2;
	public static final int MATCHES_COMMAND = 3;
	public static final int NEWS_COMMAND = 4;
	public static final int SCHEDULE_COMMAND = 5;
	public static final int HOME_COMMAND = 6;

	/**
	 * When set, the next changeForm call that would dispatch to a screen clears this flag instead.
	 */
	public static boolean cancelLoading = false;
	public static final String STATE_NEWS_INDEX = "NewsIndex";
	public static final String STATE_HOMESCREEN = "HomeScreen";
	public static final String STATE_SCORECARD = "ScoreCard";
	public static final String STATE_SCHEDULE = "Schedule";
	public static final String STATE_COMMENTARY = "Commentary";
	public static final String STATE_STANDINGS = "Standings";
	public static final String STATE_NEWS_DETAIL = "NewsDetail";
	public static final String STATE_MATCHES = "Matches";
	public static int scrWdth = 0;
	/**
	 * The logo label has ticker scrolling enabled only when the display is narrower than this many
	 * pixels.
	 */
	public static int scrWdthBarrier = 240;
	public static int scrHt = 0;
	/**
	 * The screen most recently dispatched by changeForm; button handlers call showLoadingScreen
	 * and getScreenName on it, so it must be set before they fire.
	 */
	public static Cbz_Screens cbzScreens;
	/**
	 * Navigation depth counter; its decimal string is the key under which the departing screen's
	 * name is stored in prevStateHash.
	 */
	public static int prevScreenState = 0;
	public static boolean isNewsContentLoaded = false;
	/**
	 * Set by the navigation handlers before loading; changeForm dispatches to a screen only while
	 * this and cancelLoading are both false.
	 */
	public static boolean isConnectingServer = false;
	public static int btnWidth = 150;
	public static String refreshUrl;
	public static int hdrBgColor = 0x5FB1E3;
	public static int focusBgColor = 0xDFDFDF;
	public static String liveMatchesUrl = "http://synd.scorewire.example/j2me/1.0/livematches.xml";
	public static String newsUrl = "http://synd.scorewire.example/j2me/1.0/News-HomeScreen.xml";
	public static String schUrl = "http://synd.scorewire.example/j2me/1.0/sch_calender.xml";
	public static String baseUrl = "http://synd.scorewire.example/j2me/1.0/";
	/**
	 * The running MIDlet-Version is appended to this prefix by checkForUpdate.
	 */
	public static String verCheckUrl = "http://m.scorewire.example/j2me?ver=";
	/**
	 * Single shared parser instances; screens and navigation handlers read and replace the parsed
	 * content held in their fields.
	 */
	public static HomeScreen_XmlParser homeScreenParser = new HomeScreen_XmlParser();
	public static Commentary_XmlParser commScreenParser = new Commentary_XmlParser();
	public static NewsXmlParser newsScreenParser = new NewsXmlParser();
	public static NewsDetailParser newsDetailParser = new NewsDetailParser();
	public static ScoreCard_XmlParser scrXmlParser = new ScoreCard_XmlParser();
	public static Schedule_XmlParser schXmlParser = new Schedule_XmlParser();
	public static StandingsXmlParser stdXmlParser = new StandingsXmlParser();
	public static VersionCheckParser verXmlParser = new VersionCheckParser();
	/**
	 * Flag image cache keyed by "flg_" plus the flag id, holding ImgCacheStore entries.
	 */
	public static Hashtable imgTable = new Hashtable();
	/**
	 * Scorecard cache keyed by the full scorecard URL; commTable below is keyed the same way by
	 * commentary URL.
	 */
	public static Hashtable scrTable = new Hashtable();
	public static Hashtable commTable = new Hashtable();
	/**
	 * News detail cache keyed by "newsDetail_" plus the news id.
	 */
	public static Hashtable newsTable = new Hashtable();
	public static boolean isLoadingNewsContent = false;
	public static HttpConnect httpConnection;
	public static HttpImgConnection httpImgConnection;
	public static Hashtable screenHash = new Hashtable(); // Maps each screen
														  // name to its
														  // screen object
	public static Hashtable prevStateHash = new Hashtable(); // Names of the
															 // previously shown
															 // screens, keyed
															 // by navigation
															 // depth
	public static int matchNo = 0;
	/**
	 * Name of the screen being loaded; the value "MainScreen" marks the startup version-check
	 * phase in changeForm.
	 */
	public static String nextState = "";
	/**
	 * The array order must match the index-to-name switch in setHash, since each screen is
	 * registered by its position.
	 */
	private final Cbz_Screens[] SCREENS = { new HomeScreen(this), new Matches(this), new Schedule(this),
			new Commentary(this), new ScoreCard(this), new NewsDetail(this), new NewsIndex(this), new Standings(this) };
	public static final Command exitCommand = new Command("Exit", EXIT_COMMAND);
	public static final Command backCommand = new Command("Back", BACK_COMMAND);
	public static final Command mchCommand = new Command("Matches", MATCHES_COMMAND);
	public static final Command newsCommand = new Command("News", NEWS_COMMAND);
	public static final Command schCommand = new Command("Schedule", SCHEDULE_COMMAND);
	public static final Command homeCommand = new Command("Home", HOME_COMMAND);
	public static final Command refreshCommand = new Command("Refresh", 7);
	public static final Command settingsCommand = new Command("Settings", 8);
	public static final Command scoreCardCommand = new Command("ScoreCard", 9);
	public static final Command commCommand = new Command("Commentary", 10);
	public static final Command standingsCommand = new Command("Standings", 11);
	/**
	 * A label-less command carrying the loading animation image, built in startApp.
	 */
	public static Command progressbar = null;
	public static Timer refreshTime = new Timer();
	public static Resources resTheme;

	// Fonts
	public static Font contentFntBld;
	public static Font contentFnt = null;
	public static Font smallFnt = null;

	public static Image animImage;
	public static Form mainScrForm = null;
	public static Cricbuzz cbz;
	/**
	 * Match status, break and format strings, used for comparison against parsed feed values.
	 */
	public static final String START = "start";
	public static final String NEXTLIVE = "nextlive";
	public static final String PREVIEW = "preview";
	public static final String DRINKS = "drink";
	public static final String LUNCH = "lunch";
	public static final String INNINGS_BREAK = "innings break";
	public static final String DINNER = "dinner";
	public static final String TEA = "tea";
	public static final String STUMP = "stump";
	public static final String WETOUTFIELD = "wetoutfield";
	public static final String BADWEATHER = "badweather";
	public static final String BADLIGHT = "badlight";
	public static final String RAIN = "rain";
	public static final String ABANDON = "abandon";
	public static final String DELAY = "delay";
	public static final String COMPLETE = "complete";
	public static final String RESULT = "Result";
	public static final String ODI = "ODI";
	public static final String T20 = "T20I";
	public static final String TEST = "TEST";
	public static final String logoName = "/cbzlogo.png";

	/**
	 * Display.init must run before getInstance is used for the screen size. cbz is assigned first
	 * because the update command in changeForm calls platformRequest on it.
	 */
	public void startApp() {
		cbz = this;
		Display.init(this);
		scrWdth = Display.getInstance().getDisplayWidth();
		scrHt = Display.getInstance().getDisplayHeight();
		try {
			resTheme = Resources.open("/LWUITtheme.res");
			contentFntBld = Font.getBitmapFont("Bold_12");
			contentFnt = Font.getBitmapFont("Content_12");
			smallFnt = Font.getBitmapFont("SmallFnt");
			// Catching here lets startup continue with a null animImage if the spinner image is
			// missing.
			try {
				animImage = resTheme.getImage("LoadingSpin");
			} catch (Exception ex) {
				System.out.println("Exception " + ex.toString());
				ex.printStackTrace();
			}
			progressbar = new Command("", animImage);
			// Applies the first theme found in the resource file.
			UIManager.getInstance().setThemeProps(resTheme.getTheme(resTheme.getThemeResourceNames()[0]));
			setMainScreen();
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	/**
	 * Builds the splash form, fills screenHash and shows the form before starting the version
	 * check. The check's response is handled in changeForm's "MainScreen" branch.
	 */
	public void setMainScreen() {
		mainScrForm = new Form("Scorewire - Cricket Scores and News");
		mainScrForm.setLayout(new BorderLayout());
		try {
			Image logoImg = Image.createImage(logoName);
			if (null != logoImg) {
				Label imgLabel = new Label(logoImg);
				if (scrWdth < scrWdthBarrier) {
					imgLabel.setTickerEnabled(true);
				}
				imgLabel.setPreferredW(logoImg.getWidth());
				imgLabel.setPreferredH(logoImg.getHeight());
				mainScrForm.addComponent("Center", imgLabel);
				imgLabel.setAlignment(Component.CENTER);
			}
			// Drops the local logo reference and requests a collection; the label keeps its own
			// reference to the image.
			logoImg = null;
			System.gc();
		} catch (IOException e) {
			e.printStackTrace();
		}
		for (int i = 0; i < SCREENS.length; i++) {
			setHash(i);
		}
		mainScrForm.getTitleStyle().setFont(contentFntBld);
		mainScrForm.show();
		checkForUpdate();
	}

	/**
	 * Starts the version request asynchronously and always returns true; nextState is set first so
	 * that changeForm takes the update branch.
	 */
	private boolean checkForUpdate() {
		nextState = "MainScreen";
		String url = verCheckUrl + getAppProperty("MIDlet-Version");
		httpConnection = new HttpConnect(url);
		httpConnection.start();
		return true;
	}

	/**
	 * Registers SCREENS[keyValue] under its state name. Indexes outside 0 to 7 are ignored, so a
	 * screen added to SCREENS also needs a case here.
	 */
	private void setHash(int keyValue) {
		switch (keyValue) {
			case 0:
				screenHash.put("HomeScreen", SCREENS[keyValue]);
				break;
			case 1:
				screenHash.put("Matches", SCREENS[keyValue]);
				break;
			case 2:
				screenHash.put("Schedule", SCREENS[keyValue]);
				break;
			case 3:
				screenHash.put("Commentary", SCREENS[keyValue]);
				break;
			case 4:
				screenHash.put("ScoreCard", SCREENS[keyValue]);
				break;
			case 5:
				screenHash.put("NewsDetail", SCREENS[keyValue]);
				break;
			case 6:
				screenHash.put("NewsIndex", SCREENS[keyValue]);
				break;
			case 7:
				screenHash.put("Standings", SCREENS[keyValue]);
				break;
		}
	}

	/**
	 * Works in two phases. While nextState is "MainScreen", the parsed version result decides
	 * between an update dialog and loading live matches. Otherwise the call stops any running
	 * connection, records screenName and either fetches live matches or runs the named screen.
	 */
	public static void changeForm(String screenName) {
		if (nextState.equals("MainScreen")) {
			if (verXmlParser.isUpdateReqd.equals("true")) {
				// Opens the jar path through the platform and then ends the MIDlet.
				Command updtCmd = new Command("Update") {
					public void actionPerformed(ActionEvent evt) {
						try {
							cbz.platformRequest(verXmlParser.jarPath);
							cbz.destroyApp(true);
							cbz.notifyDestroyed();
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				};

				// Skipping the update moves on to the home screen by fetching live matches, the
				// same as the no-update branch.
				Command updtLaterCmd = new Command("Later") {
					public void actionPerformed(ActionEvent evt) {
						nextState = "HomeScreen";
						httpConnection = new HttpConnect(liveMatchesUrl);
						httpConnection.start();
					}
				};

				Dialog.setDefaultDialogPosition("South");
				Transition transitionSelection = CommonTransitions.createSlide(
						CommonTransitions.SLIDE_VERTICAL, true, 0);
				MultiLineLabel body = new MultiLineLabel(
						"Latest version of the application is available.",
						scrWdth, contentFntBld);
				body.getStyle().setBgTransparency(0);
				body.setPreferredW(scrWdth);
				body.setEditable(false);
				body.getStyle().setFgColor(0xffffff);
				body.getStyle().setMargin(2, 2, 2, 2);
				body.getStyle().setPadding(0, 0, 0, 0);
				body.getStyle().setBorder(Border.createEmpty());
				// Both focus callbacks apply the same white-on-transparent style, so a change of
				// focus leaves the message's look unchanged.
				body.addFocusListener(new FocusListener() {
					public void focusGained(Component cmp) {
						cmp.getStyle().setFont(contentFntBld);
						cmp.getStyle().setMargin(2, 2, 2, 2);
						cmp.getStyle().setPadding(0, 0, 0, 0);
						cmp.getStyle().setBorder(Border.createEmpty());
						cmp.getStyle().setBgTransparency(0);
						cmp.getStyle().setFgColor(0xffffff);
					}

					public void focusLost(Component cmp) {
						cmp.getStyle().setBgTransparency(0);
						cmp.getStyle().setFont(contentFntBld);
						cmp.getStyle().setMargin(2, 2, 2, 2);
						cmp.getStyle().setPadding(0, 0, 0, 0);
						cmp.getStyle().setBorder(Border.createEmpty());
						cmp.getStyle().setFgColor(0xffffff);
					}
				});
				Dialog.setDisableStaticDialogScrolling(true);
				// A mandatory update offers only the Update command; otherwise Later is also
				// offered and is the default command.
				if (verXmlParser.isMandatory.equals("true")) {
					Dialog.show(null, body, updtCmd,
							new Command[] { updtCmd }, Dialog.TYPE_INFO, null,
							0, transitionSelection);
				} else {
					Dialog.show(null, body, updtLaterCmd, new Command[] {
							updtCmd, updtLaterCmd }, Dialog.TYPE_INFO, null,
							0, transitionSelection);
				}
			} else {
				nextState = "HomeScreen";
				httpConnection = new HttpConnect(liveMatchesUrl);
				httpConnection.start();
			}
			return;
		}
		// Stops the earlier request before a new one can replace httpConnection.
		if (null != httpConnection) {
			httpConnection.stopThread();
		}
		System.gc();
		nextState = screenName;
		// Home and Matches need the live match list. If no matches are loaded, for example
		// NoOfMatches is 0, the list is fetched instead of showing the screen.
		if (STATE_HOMESCREEN.equals(screenName)
				&& homeScreenParser.homeScreenMchContent.NoOfMatches <= 0) {
			httpConnection = new HttpConnect(liveMatchesUrl);
			httpConnection.start();
		} else if (STATE_MATCHES.equals(screenName)
				&& homeScreenParser.homeScreenMchContent.NoOfMatches <= 0) {
			httpConnection = new HttpConnect(liveMatchesUrl);
			httpConnection.start();
		} else if (!cancelLoading && !isConnectingServer) {
			// Only the eight known state names are dispatched; any other name leaves the current
			// form as it is.
			if (STATE_HOMESCREEN.equals(screenName)
					|| STATE_COMMENTARY.equals(screenName)
					|| STATE_NEWS_DETAIL.equals(screenName)
					|| STATE_SCORECARD.equals(screenName)
					|| STATE_STANDINGS.equals(screenName)
					|| STATE_SCHEDULE.equals(screenName)
					|| STATE_MATCHES.equals(screenName)
					|| STATE_NEWS_INDEX.equals(screenName)) {
				cbzScreens = (Cbz_Screens) screenHash.get(screenName);
				// Each screen builds and shows itself in run, which is given the shared back
				// command.
				cbzScreens.run(backCommand);
			}
		} else {
			// Reached when loading was cancelled or a server request is marked in progress; only
			// cancelLoading is reset.
			cancelLoading = false;
		}
	}

	/**
	 * Copies every character except c. An empty result becomes "0", so omitChar("1,234", ',')
	 * gives "1234" and omitChar(",,", ',') gives "0".
	 */
	public static String omitChar(String s, char c) {
		String r = "";
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) != c) {
				r += s.charAt(i);
			}
		}
		if (r.length() == 0) {
			r = "0";
		}
		return r;
	}

	/**
	 * Returns a label at once. For flg_id 7, a cached "flg_7" image is set as its icon; otherwise
	 * an image connection fetches the flag base URL plus "7.png" at 25 by 25 and fills this label
	 * later.
	 */
	public static Label getFlagLabel(int flg_id) {
		final String flgId = "flg_" + flg_id;
		String flg_url = homeScreenParser.homeScreenMchContent.flg_urlBase + flg_id + ".png";
		final Label flgLabel = new Label();
		flgLabel.getStyle().setMargin(0, 0, 0, 0);
		flgLabel.getStyle().setPadding(2, 2, 2, 2);
		if (imgTable.containsKey(flgId)) {
			ImgCacheStore flgCache = (ImgCacheStore) imgTable.get(flgId);
			Image img = flgCache.img;
			flgLabel.setIcon(img);
		} else {
			HttpImgConnection flgImgConnection = new HttpImgConnection(flg_url, flgId, flgLabel, "", 25, 25);
			flgImgConnection.start();
		}
		return flgLabel;
	}

	/**
	 * The commentary URL is a field of the listener, computed once from the match's dataPath when
	 * the button is built. The click then reads it without consulting the match array again.
	 */
	public static Button getPreview_Commbutton(String btnName, final int mchNo) {
		final Button prvBtn = new Button(btnName);
		prvBtn.setAlignment(Component.CENTER);
		prvBtn.setPreferredW(100);
		prvBtn.getStyle().setFont(contentFntBld);
		prvBtn.addActionListener(new ActionListener() {

			final String commKey_Url = homeScreenParser.homeScreenMchContent.cMatches[mchNo].dataPath + "commentary.xml";

			// Records the current screen and deepens the back stack. It then reuses cached
			// commentary through changeForm or downloads it.
			public void actionPerformed(ActionEvent evt) {
				isConnectingServer = true;
				cbzScreens.showLoadingScreen();
				nextState = STATE_COMMENTARY;
				prevStateHash.put(Integer.toString(prevScreenState),
						cbzScreens.getScreenName());
				prevScreenState++;
				if (commTable.containsKey(commKey_Url)) {
					commScreenParser.commScreenContent = (ScoresXmlContent) commTable
							.get(commKey_Url);
					changeForm(nextState);
				} else {
					httpConnection = new HttpConnect(commKey_Url);
					httpConnection.start();
				}
			}
		});
		return prvBtn;
	}

	/**
	 * The scorecard URL is captured when the button is built, so later changes to the match list
	 * do not affect an existing button.
	 */
	public static Button getScrButton(String btnName, final int mchNo) {
		Button scrBtn = new Button(btnName);
		scrBtn.setAlignment(Component.CENTER);
		scrBtn.setPreferredW(80);
		scrBtn.getStyle().setFont(contentFntBld);
		final String scrKey_Url = homeScreenParser.homeScreenMchContent.cMatches[mchNo].dataPath + "scorecard.xml";
		scrBtn.addActionListener(new ActionListener() {

			// Same order as the commentary button: push the current screen, then use the scrTable
			// cache or start a download.
			public void actionPerformed(ActionEvent evt) {
				isConnectingServer = true;
				cbzScreens.showLoadingScreen();
				prevStateHash.put(Integer.toString(prevScreenState),
						cbzScreens.getScreenName());
				prevScreenState++;
				nextState = STATE_SCORECARD;
				if (scrTable.containsKey(scrKey_Url)) {
					scrXmlParser.scrCardContent = (ScoresXmlContent) scrTable
							.get(scrKey_Url);
					changeForm(nextState);
				} else {
					httpConnection = new HttpConnect(scrKey_Url);
					httpConnection.start();
				}
			}
		});
		return scrBtn;
	}

	/**
	 * Opens the detail for the news item at index newsCount in the parsed news index. A cached
	 * entry is shown via changeForm; otherwise the static newsUrl is overwritten with the item's
	 * full path and fetched.
	 */
	public static void navigateToDetailNews(final int newsCount) {
		isConnectingServer = true;
		cbzScreens.showLoadingScreen();
		final String newsDetailId = "newsDetail_" + newsScreenParser.newsXmlContent.cNewsContent[newsCount].news_id;
		prevStateHash.put(Integer.toString(prevScreenState),
				cbzScreens.getScreenName());
		prevScreenState++;
		nextState = STATE_NEWS_DETAIL;
		if (newsTable.containsKey(newsDetailId)) {
			newsDetailParser.newsXmlContent = (NewsXmlContent) newsTable
					.get(newsDetailId);
			changeForm(nextState);
		} else {
			newsUrl = newsScreenParser.newsXmlContent.s_basePath
					+ newsScreenParser.newsXmlContent.cNewsContent[newsCount].intro_fullPath;
			httpConnection = new HttpConnect(newsUrl);
			httpConnection.start();
		}
	}

	/**
	 * Schedules one RefreshTimer run 30000 ms later. Each call creates a fresh Timer and replaces
	 * the refreshTime reference, and refreshUrl holds the URL for that run.
	 */
	public static void refreshForm(String url) {
		refreshUrl = url;
		refreshTime = new Timer();
		RefreshTimer scrRefTimer = new RefreshTimer();
		refreshTime.schedule(scrRefTimer, 30000);
	}

	/**
	 * This function is used to apply consistent headers across the other
	 * screens.
	 * 
	 * @param title
	 */
	public static Label getHeaderLabel(String title) {
		Label hdrLabel = new Label(title);
		hdrLabel.getStyle().setFgColor(0xFFFFFF);
		hdrLabel.getStyle().setBgColor(hdrBgColor);
		hdrLabel.getStyle().setFont(contentFntBld);
		hdrLabel.setPreferredW(scrWdth);
		// LWUIT margins are ordered top, bottom, left, right, so this leaves two pixels below the
		// header.
		hdrLabel.getStyle().setMargin(0, 2, 0, 0);
		hdrLabel.setFocus(false);
		return hdrLabel;
	}

	/**
	 * Wraps the title at labelWidth in labelFont. The preferred height is taken from
	 * retrieveHeight after the text and width are set, so the header fits every wrapped line.
	 */
	public static MultiLineLabel getMultiLineHeader(String title, int labelWidth, final Font labelFont) {
		MultiLineLabel mchHeaders = new MultiLineLabel(title, labelWidth,
				labelFont);
		mchHeaders.getStyle().setBgColor(hdrBgColor);
		mchHeaders.getStyle().setFgColor(0xffffff);
		mchHeaders.setEditable(false);
		mchHeaders.getStyle().setFont(labelFont);
		mchHeaders.setPreferredW(labelWidth);
		mchHeaders.setPreferredH(mchHeaders.retrieveHeight());

		mchHeaders.getStyle().setMargin(0, 0, 0, 0);
		mchHeaders.getStyle().setPadding(2, 2, 2, 2);
		mchHeaders.getStyle().setBorder(Border.createEmpty());
		// Both callbacks restore the header colours and spacing, so the header looks the same
		// whether or not it has focus.
		mchHeaders.addFocusListener(new FocusListener() {

			public void focusGained(Component cmp) {
				cmp.getStyle().setBgColor(hdrBgColor);
				cmp.getStyle().setMargin(0, 0, 0, 0);
				cmp.getStyle().setFgColor(0xffffff);
				cmp.getStyle().setPadding(2, 2, 2, 2);
				cmp.getStyle().setBorder(Border.createEmpty());
				cmp.getStyle().setFont(labelFont);
			}

			public void focusLost(Component cmp) {
				cmp.getStyle().setBgColor(hdrBgColor);
				cmp.getStyle().setFont(labelFont);
				cmp.getStyle().setMargin(0, 0, 0, 0);
				cmp.getStyle().setFgColor(0xffffff);
				cmp.getStyle().setPadding(2, 2, 2, 2);
				cmp.getStyle().setBorder(Border.createEmpty());
			}
		});
		mchHeaders.setFocus(false);
		return mchHeaders;
	}

	/**
	 * Ends the MIDlet through notifyDestroyed alone; destroyApp does nothing here.
	 */
	public void exitApp() {
		notifyDestroyed();
	}

}
