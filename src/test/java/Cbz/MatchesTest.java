/*
 * Opens Matches from the home screen and checks the order and counts of its texts. The two current
 * matches must come before a single Results heading and the two finished ones after it. It also
 * checks the man of the match lines and a single Preview for the unstarted match, with three
 * Commentary and three Scorecard buttons.
 */
package Cbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The Matches command lists every match. */
public class MatchesTest {

	@Test
	public void matchesListsEveryMatchWithResultsAndButtons() throws Exception {
		Phone.startHome();
		Phone.command("Matches");
		Phone.waitFor("Latest and Recent Matches");
		List<String> shown = Phone.texts(Phone.current());
		String all = String.join("\n", shown);
		int results = shown.indexOf("Results");
		assertTrue(all, shown.indexOf("IND vs AUS") < results && shown.indexOf("ENG vs NZ") < results);
		assertTrue(all, results < shown.indexOf("SL vs PAK") && results < shown.indexOf("AUS vs ENG"));
		assertEquals(all, 1, Collections.frequency(shown, "Results"));
		assertTrue(all, all.contains("MOM :\nKumar Silva, Ali Khan") && all.contains("MOM :\nJoe Root"));
		assertFalse(all, all.contains("null"));
		// The unstarted match shows its venue and start time above Preview, not a score.
		assertTrue(all, all.contains("Auckland, New Zealand\nMatch starts at 07:00 GMT\nPreview"));
		assertEquals(all, 1, Collections.frequency(shown, "Preview"));
		assertEquals(all, 3, Collections.frequency(shown, "Commentary"));
		assertEquals(all, 3, Collections.frequency(shown, "Scorecard"));
	}
}
