/*
 * Opens the first match's scorecard and checks the first innings' Batting tab, then moves RIGHT to
 * Bowling and More. It switches the innings selector to the second innings, then goes to
 * Commentary and back through its ScoreCard button, checking that the scorecard feed was fetched
 * only once.
 */
package Cbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The scorecard's innings selector, Batting, Bowling and More tabs, and its Commentary command. */
public class ScorecardTest {

	/**
	 * This title has a space before the comma, unlike CommentaryTest.TITLE.
	 */
	static final String TITLE = "IND vs AUS , Dec 17 2026";

	private static void assertShown(String... texts) {
		String shown = Phone.shown();
		for (String text : texts) {
			assertTrue(text + " in " + shown, shown.contains(text));
		}
	}

	@Test
	public void scorecardShowsEveryInningsTabAndLeadsToCommentary() throws Exception {
		Phone.startHome();
		Phone.press("Scorecard");
		Phone.waitFor(TITLE);
		assertShown("IND 281/7", "Batting", "Bowling", "More", "R Sharma", "c Head b Starc", "S Gill", "lbw b Cummins", "V Kohli",
				"not out", "Extras(10) : ", "lb - 3 b - 1 Nb - 2 Wd - 4",
				" 1/45 S Gill 8.3 ovrs. , 2/201 R Sharma 38.1 ovrs. ");
		Phone.focus("Batting");
		// With the Batting tab focused, RIGHT shows the next tab, whose bowlers are checked below.
		Phone.key(Phone.RIGHT);
		assertShown("M Starc", "P Cummins", "A Zampa", "58");
		// The bowling headers must appear as adjacent texts in this order.
		assertTrue(Collections.indexOfSubList(Phone.texts(Phone.current()), Arrays.asList("Players", "O", "M", "R", "W")) >= 0);
		Phone.key(Phone.RIGHT);
		assertShown("Harbour Cup", "Perth Stadium, Perth Australia", "R Sharma", "India ( Batting)",
				"R Sharma, S Gill, V Kohli, R Jadeja, J Bumrah", "Australia", "T Head, M Marsh, S Smith, M Starc, P Cummins");
		Phone.focus("IND 281/7");
		// The selector shows the first innings, so RIGHT picks the second and the batsmen change.
		Phone.key(Phone.RIGHT);
		assertShown("AUS 170/3", "T Head", "M Marsh");
		assertFalse(Phone.shown().contains("V Kohli"));
		Phone.command("Commentary");
		Phone.waitFor(CommentaryTest.TITLE);
		// the commentary's ScoreCard button finds the scorecard in the cache
		Phone.press("ScoreCard");
		Phone.waitFor(TITLE);
		assertEquals(1, Collections.frequency(Phone.requests, "http://synd.scorewire.example/j2me/1.0/match/101/scorecard.xml"));
	}
}
