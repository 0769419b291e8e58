/*
 * Turns the live feed's first in-progress match into a next-live one and gives it an extra all-out
 * innings, then checks that the home screen shows a score with overs instead of a Preview.
 */
package Cbz;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The home screen shows the latest innings' score of a next-live match that has innings. */
public class HomeNextLiveTest {

	@Test
	public void nextLiveMatchWithInningsShowsItsScore() throws Exception {
		String feed = "synd.scorewire.example/j2me/1.0/livematches.xml";
		String live = new String(Files.readAllBytes(new File(Phone.feeds, feed).toPath()), "UTF-8");
		// The added innings goes after the one ending in three wickets, so the expected 170/3 is
		// the innings listed first.
		Phone.write(feed, live.replaceFirst("mchState=\"inprogress\"", "mchState=\"nextlive\"").replaceFirst("wkts=\"3\"/>",
				"wkts=\"3\"/><Inngs Decl=\"0\" r=\"99\" desc=\"1st Inns\" FollowOn=\"0\" ovrs=\"40.0\" wkts=\"10\"/>"));
		Phone.startHome();
		String shown = Phone.shown();
		assertTrue(shown, shown.contains("AUS 170/3\n(Ovrs :30.0)"));
		assertFalse(shown, shown.contains("Preview"));
	}
}
