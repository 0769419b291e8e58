/*
 * Opens the commentary of the first match from the home screen and checks its scores, batsmen,
 * bowlers and lines. It then adds a line to that match's commentary feed and uses Refresh to see
 * it. Last, it opens the second match's commentary from the Matches list.
 */
package Cbz;

import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Form;

import org.junit.Test;

/** Commentary from a match's Commentary button, and its Refresh command. */
public class CommentaryTest {

	/**
	 * Phone.waitFor matches this against the end of the form title, and other tests reuse it.
	 */
	static final String TITLE = "IND vs AUS, Dec 17 2026";

	@Test
	public void commentaryShowsScoresPlayersAndLinesAndRefreshes() throws Exception {
		Phone.startHome();
		Phone.press("Commentary");
		Form commentary = Phone.waitFor(TITLE);
		String shown = Phone.shown();
		for (String text : new String[] { "Australia need 112 runs in 20 overs", "AUS 170/3", "IND 281/7", "T Head", "71(62)",
				"M Marsh", "35(40)", "J Bumrah", "2-28", "R Jadeja", "0-31", "ScoreCard", "30.0 Bumrah to Head, FOUR!! driven through cover",
				"29.4 Bumrah to Marsh, 1 run to long on" }) {
			assertTrue(text + " in " + shown, shown.contains(text));
		}
		String feed = "synd.scorewire.example/j2me/1.0/match/101/commentary.xml";
		// Rewrites the copied feed on disk, raising the line count and putting the new line first,
		// so the next fetch returns it.
		Phone.write(feed, new String(java.nio.file.Files.readAllBytes(new java.io.File(Phone.feeds, feed).toPath()), "UTF-8")
				.replace("<comm lines=\"3\">", "<comm lines=\"4\">\n<c>30.1 Bumrah to Head, SIX!! over long on</c>"));
		Phone.command("Refresh");
		// Passing the old form makes the wait hold out for a newly shown form rather than the one
		// already there.
		Phone.waitFor(TITLE, commentary);
		assertTrue(Phone.shown(), Phone.shown().contains("30.1 Bumrah to Head, SIX!! over long on"));
		// a team's two innings, the latest listed first: the scores are those of the latest
		Phone.command("Matches");
		Phone.waitFor("Latest and Recent Matches");
		Phone.press("Commentary", 1);
		Phone.waitFor("SL vs PAK, Dec 10 2026");
		assertTrue(Phone.shown(), Phone.shown().contains("SL 201/5") && Phone.shown().contains("PAK 190/10"));
	}
}
