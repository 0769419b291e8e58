/*
 * Starts to the home screen and checks for the live match's score and overs, two headlines but not
 * a third, and the Commentary, Scorecard and More News buttons.
 */
package Cbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Start to the home screen. */
public class StartTest {

	@Test
	public void startShowsLatestMatchAndNewsAfterTheVersionCheck() throws Exception {
		Phone.startHome();
		String shown = Phone.shown();
		assertTrue(shown, shown.contains("IND vs AUS"));
		assertTrue(shown, shown.contains("AUS 170/3"));
		assertTrue(shown, shown.contains("(Ovrs :30.0)"));
		assertTrue(shown, shown.contains("India post 281 in Perth"));
		assertTrue(shown, shown.contains("Rain threat for Auckland opener"));
		assertTrue(shown, !shown.contains("Silva spins Sri Lanka home"));
		assertTrue(shown, shown.contains("Commentary") && shown.contains("Scorecard") && shown.contains("More News"));
		// The version check, carrying the app's version, must be the first request made.
		assertEquals("http://m.scorewire.example/j2me?ver=1.0.0", Phone.requests.get(0));
	}
}
